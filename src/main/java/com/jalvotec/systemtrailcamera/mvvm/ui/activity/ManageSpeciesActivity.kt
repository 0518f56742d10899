/*
 * Shows species passed in through the intent as a five-column grid and pre-marks those whose
 * setting names appear in a comma-separated string extra. Tapping a cell toggles its mark, and the
 * clear button unmarks every cell. Confirming returns the marked setting names, comma-joined, with
 * RESULT_OK. The adapter's items list holds all selection state, and every change ends by
 * rebuilding the selected-count label from it.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivityManageSpeciesBinding
import com.jalvotec.systemtrailcamera.entity.AnimaBean
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.ManageSpeciesAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestDetectionSpeciesViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar

class ManageSpeciesActivity : BaseActivity<RequestDetectionSpeciesViewModel, ActivityManageSpeciesBinding>() {

    companion object {
        const val EXTRA_SPECIES_LIST = "speciesList"
        const val EXTRA_SELECTED_SPECIES = "selectedSpecies"
        const val RESULT_SELECTED_SPECIES = "resultSelectedSpecies"
        private const val COLUMN_COUNT = 5
    }

    private val speciesAdapter = ManageSpeciesAdapter { position ->
        toggleSpecies(position)
    }

    override fun layoutId(): Int = R.layout.activity_manage_species

    override fun initView(savedInstanceState: Bundle?) {
        getTitleBar()?.setTitleText(getString(R.string.species_manage_title))

        // Falls back to an empty list when the extra is missing or not an ArrayList. Selection
        // flags are then written straight onto these deserialized objects.
        val speciesList = intent.getSerializableExtra(EXTRA_SPECIES_LIST) as? ArrayList<AnimaBean>
            ?: arrayListOf()
        val selectedNames = parseSelectedSettingNames(intent.getStringExtra(EXTRA_SELECTED_SPECIES))
        // Matching is exact against trimmed names. The parsed set never holds an empty string, so
        // a species with a null settingName never starts selected.
        speciesList.forEach { it.isSelected = selectedNames.contains(it.settingName.orEmpty()) }

        speciesAdapter.items.addAll(speciesList)
        mDatabind.rvSpecies.adapter = speciesAdapter
        mDatabind.rvSpecies.layoutManager = GridLayoutManager(this, COLUMN_COUNT)

        updateSelectedCount()
        mDatabind.btnClear.setOnClickListener { clearAll() }
        mDatabind.btnConfirm.setOnClickListener { confirmSelection() }
    }

    private fun toggleSpecies(position: Int) {
        // Ignores positions outside the current list, such as a click delivered for a stale cell.
        if (position !in speciesAdapter.items.indices) return
        val item = speciesAdapter.items[position]
        item.isSelected = !item.isSelected
        speciesAdapter.notifyItemChanged(position)
        updateSelectedCount()
    }

    private fun clearAll() {
        speciesAdapter.items.forEach { it.isSelected = false }
        // Every cell may have changed, so the whole list is rebound rather than single items.
        speciesAdapter.notifyDataSetChanged()
        updateSelectedCount()
    }

    private fun confirmSelection() {
        // The result keeps adapter order, not the order of the incoming string. A selected species
        // with a null settingName contributes an empty entry.
        val selectedNames = speciesAdapter.items.filter { it.isSelected }.map { it.settingName.orEmpty() }
        val data = Intent().putExtra(RESULT_SELECTED_SPECIES, selectedNames.joinToString(","))
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun updateSelectedCount() {
        val selectedCount = speciesAdapter.items.count { it.isSelected }
        val totalCount = speciesAdapter.items.size
        val countText = selectedCount.toString()
        val text = getString(R.string.species_selected_count, selectedCount, totalCount)
        val spannableText = SpannableStringBuilder(text)
        // Only the leading characters, as many as the count has digits, get the 18dp size and the
        // colour. For example, a count of 12 styles the first two characters. This highlights the
        // number only when the format string places the selected count first.
        val numberLength = countText.length
        spannableText.setSpan(
            AbsoluteSizeSpan(18, true),
            0,
            numberLength,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannableText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_color_1)),
            0,
            numberLength,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        mDatabind.tvSelectedCount.text = spannableText
    }

    /**
     * Splits on commas, trims, and drops empty and duplicate parts, so " a , b,,a " gives {"a",
     * "b"}. Null or blank input gives an empty set.
     */
    private fun parseSelectedSettingNames(value: String?): Set<String> {
        if (value.isNullOrBlank()) return emptySet()
        return value.split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .toSet()
    }
}
