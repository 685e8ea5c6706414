/*
 * Builds the home screen from its layout. It publishes the status text view through the companion,
 * then gives the same string array resource to a SelectableSpinner and to a RecyclerView backed by
 * KVAdapter.
 */
package com.example.basicapp.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.basicapp.R
import com.example.basicapp.core.KVAdapter
import com.example.basicapp.core.SelectableSpinner

class HomeFragment : Fragment() {

    companion object {
        // SelectableSpinner writes its count of checked items here.
        lateinit var textView: TextView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.fragment_home, container, false)
        // Reassigned on each view creation, so the shared reference follows the latest inflated
        // layout.
        textView = root.findViewById(R.id.text_home)
        val items = resources.getStringArray(R.array.items)

        root.findViewById<SelectableSpinner>(R.id.spinner).setItems(items)

        val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = KVAdapter(items)
        return root
    }
}
