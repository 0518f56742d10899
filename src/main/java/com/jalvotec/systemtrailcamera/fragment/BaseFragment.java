package com.jalvotec.systemtrailcamera.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the older (ButterKnife) fragments of this package; each one keeps its own context,
 * title-bar and view handling, so the base adds nothing to the androidx Fragment.
 */
public class BaseFragment extends Fragment {
}
