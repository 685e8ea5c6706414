/*
 * Replaces a spinner's dropdown with a multi-choice dialog and shows the selection count as its
 * label. setItems stores the choices and clears one flag per item, performClick opens the dialog
 * over those flags, and each toggle in onClick updates a flag and rewrites the label and
 * HomeFragment.textView.
 */
package com.example.basicapp.core

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.Spinner

import com.example.basicapp.ui.home.HomeFragment

import java.util.Arrays

class SelectableSpinner(context: Context, attrs: AttributeSet) : Spinner(context, attrs),
    DialogInterface.OnMultiChoiceClickListener {
    private var _items: Array<out String>? = null
    private var mSelection: BooleanArray? = null
    private var arrayAdapter: ArrayAdapter<String>

    /**
     * Counts true flags, e.g. [true, false, true] gives "Selected 2 items".
     */
    private fun getNumberOfSelectedItems(): String {
        var count = 0

        if (_items != null) {
            for (i in _items!!.indices) {
                if (mSelection != null && mSelection!![i]) {
                    count++
                }
            }
        }

        return "Selected $count items"
    }

    override fun onClick(dialog: DialogInterface, which: Int, isChecked: Boolean) {
        mSelection?.set(which, isChecked)

        HomeFragment.textView.text = getNumberOfSelectedItems()

        // Clearing first keeps the adapter at one entry, the current count.
        arrayAdapter.clear()
        arrayAdapter.add(getNumberOfSelectedItems())

    }

    override fun performClick(): Boolean {
        val builder: AlertDialog.Builder = AlertDialog.Builder(getContext())
        // Passing mSelection shows the current checks; each toggle then calls onClick.
        builder.setMultiChoiceItems(_items, mSelection, this)
        builder.show()
        return true
    }

    fun setItems(items: Array<out String>) {
        _items = items
        mSelection = BooleanArray(items.size)
        arrayAdapter.clear()
        // An empty items array throws here.
        arrayAdapter.add(items[0])
        Arrays.fill(mSelection, false)
    }

    init {
        arrayAdapter = ArrayAdapter<String>(
            context, android.R.layout.simple_spinner_item
        )
        arrayAdapter.add("Select Items")
        super.setAdapter(arrayAdapter)
    }
}
