/*
 * RecyclerView adapter that always shows six reaction cells. Each cell's binding gets its position
 * as the reaction value, and each image gets an ItemClickListener built from this adapter and that
 * position. The listener passed to the constructor is exposed as a public property.
 */
package app.reaction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ReactionBaseBinding
import app.picker.ReactionPicker
import app.popup.ItemClickListener

class ReactionAdapter(val listener: ReactionPicker.ReactionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ReactionViewHolder(val binding: ReactionBaseBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ReactionViewHolder).binding
        /**
         * The adapter position alone selects the reaction, so cell order matches reaction order.
         */
        binding.setReaction(position)
        binding.imageView
            .setOnClickListener(ItemClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ReactionBaseBinding = ReactionBaseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ReactionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // The count is fixed, so positions 0 to 5 are the only reactions ever bound.
        return 6
    }
}
