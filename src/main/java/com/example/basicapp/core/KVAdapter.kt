package com.example.basicapp.core

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.example.basicapp.R

/**
 * Each string in myDataset is one row, so the item count is always the array size.
 */
class KVAdapter(private val myDataset: Array<String>) :
    RecyclerView.Adapter<KVAdapter.MyViewHolder>() {

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder.
    // Each data item is just a string in this case that is shown in a TextView.
    class MyViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): KVAdapter.MyViewHolder {
        // create a new view
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.recycle_view_item, parent, false)
        /**
         * attachToRoot is false because RecyclerView attaches the row itself. The parent is still
         * passed so the layout params from the XML apply.
         */
        return MyViewHolder(view)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Called to display the data at the specified position

        holder.rootView.setOnClickListener(object : View.OnClickListener {
            // Views are recycled, so this listener is replaced on every bind. The captured
            // position is the one from the latest bind.
            override fun onClick(clicked: View) {
                Log.e("test", "clicked " + position)
                val builder: AlertDialog.Builder = AlertDialog.Builder(clicked.context)

                // Set the Dialog Message and Title
                builder.setTitle("Item Pressed")
                builder.setMessage(clicked.findViewById<TextView>(R.id.textView).text)

                builder.setNeutralButton(
                    "Cancel",
                    { // Does nothing; the dialog is dismissed by the button itself
                        // Both parameters are unused. The neutral button dismisses the dialog on
                        // its own.
                        dialog, which ->

                    },
                )

                // Create the Alert dialog
                val alertDialog: AlertDialog = builder.create()
                // Show the Alert Dialog box
                alertDialog.show()
            }
        })

        holder.rootView.findViewById<TextView>(R.id.textView).text = myDataset[position]
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = myDataset.size
}
