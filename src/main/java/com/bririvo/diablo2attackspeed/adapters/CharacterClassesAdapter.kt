/*
 * Lists character classes, one per row. Each row's label comes from CharacterClassTools for that
 * row's position, and a tap reports the position to the CharacterClassClickListener.
 */
package com.bririvo.diablo2attackspeed.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bririvo.diablo2attackspeed.R
import com.bririvo.diablo2attackspeed.utils.CharacterClassTools

class CharacterClassesAdapter(val listener : CharacterClassClickListener) : RecyclerView.Adapter<CharacterClassesAdapter.CharacterClassViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CharacterClassViewHolder {
        return CharacterClassViewHolder(LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.list_item_generic_text, viewGroup, false))
    }

    override fun onBindViewHolder(holder: CharacterClassViewHolder, position: Int) {
        val resources = holder.itemView.resources
        // The row position is passed straight through as the class index, so the order of rows
        // follows the index order inside CharacterClassTools.
        holder.characterClass.text = CharacterClassTools.getCharacterClassString(resources, position)
    }

    /**
     * Fixed at CHARACTER_CLASSES_COUNT rows. Each position is used as the class index for
     * getCharacterClassString, so that function must handle 0 through 9.
     */
    override fun getItemCount(): Int {
        return CharacterClassTools.CHARACTER_CLASSES_COUNT
    }

    inner class CharacterClassViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var characterClass: AppCompatTextView = view.findViewById(R.id.genericListItemTextView)

        init {
            itemView.setOnClickListener {
                // The adapter position doubles as the class index sent to the listener, the same
                // number used to pick this row's label in onBindViewHolder.
                listener.onCharacterClassClick(adapterPosition)
            }
        }
    }
}
