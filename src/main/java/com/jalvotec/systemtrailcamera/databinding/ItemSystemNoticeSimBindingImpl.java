/*
 * Binds one system notice row to a SystemNoticeBean and adds a read label. setBean stores the bean
 * and sets bit 0x1, invalidateAll sets bit 0x2, and both request a rebind. executeBindings clears
 * the flags under the lock, reads summary, createTime and isRead once, and then writes the two
 * texts and the label's visibility together.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.SystemNoticeBean;

/**
 * Binding for one system notice row: the summary and creation time of the bean, and the
 * read label, shown only while the notice is unread (isRead is 2 once read).
 */
public class ItemSystemNoticeSimBindingImpl extends ItemSystemNoticeSimBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The row layout is found by id at index 4.
        sViewsWithIds.put(R.id.ll, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemSystemNoticeSimBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots: 0 is the root, 1 the summary, 2 the time, 3 the read label
        // and 4 the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSystemNoticeSimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The layout and the read label are handed to the parent, which keeps tvRead; views 1 and
        // 2 are kept only here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvRead.setTag(null);
        setRootTag(root);
        // Queues the first bind. With no bean yet, isRead is 0, so the label starts visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces pending bits and forces a full bind, because executeBindings tests
                // the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the id that setBean announces with notifyPropertyChanged; any other id returns
        // false.
        if (1 == variableId) {
            setBean((SystemNoticeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable SystemNoticeBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the bean is observed; marking a notice read must be followed by a new
        // setBean call for the label to hide.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock keeps a concurrent setBean from being lost; its
            // bit is seen on the next pass.
            mDirtyFlags = 0;
        }
        SystemNoticeBean bean = mBean;
        java.lang.String beanSummary = null;
        java.lang.String beanCreateTime = null;
        int beanIsRead = 0;
        boolean beanIsReadInt2 = false;
        int beanIsReadInt2ViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null bean leaves isRead at 0, which is not 2, so the label is shown and both
                // texts are written as null.
                if (bean != null) {
                    // read bean.summary
                    beanSummary = bean.getSummary();
                    // read bean.createTime
                    beanCreateTime = bean.getCreateTime();
                    // read bean.isRead
                    beanIsRead = bean.isRead();
                }
                // read bean.isRead == 2
                beanIsReadInt2 = (beanIsRead) == (2);
            if((dirtyFlags & 0x3L) != 0) {
                if(beanIsReadInt2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read bean.isRead == 2 ? View.GONE : View.VISIBLE
                beanIsReadInt2ViewGONEViewVISIBLE = ((beanIsReadInt2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanCreateTime);
            // The texts and the label are always updated in the same pass, so a reused row never
            // mixes one bean's text with another bean's label state.
            this.tvRead.setVisibility(beanIsReadInt2ViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag 2 (0x4L): bean.isRead == 2 ? View.GONE : View.VISIBLE
        flag 3 (0x8L): bean.isRead == 2 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
