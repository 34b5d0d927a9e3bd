package com.news.metroreel.comments.frames

import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView

/** Tells the reader why a comment action failed. */
fun RecyclerView.ViewHolder.showError(message: String) {
    Toast.makeText(itemView.context, message, Toast.LENGTH_SHORT).show()
}
