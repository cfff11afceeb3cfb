/*
 * Backs a RecyclerView list of books. Each row is inflated from the title and author layout and
 * bound through BookProgressViewHolder, which receives the shared image downloader and click
 * listener.
 */
package com.selvivo.kindle.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.amazon.kindle.grok.Book
import com.selvivo.kindle.R
import com.selvivo.kindle.imagehandler.ImageDownloader

class BookProgressAdapter(private val bookClickListener: BookItemClickListener, private val imageDownloader: ImageDownloader) : RecyclerView.Adapter<BookProgressViewHolder>() {

    private val books: MutableList<Book> = ArrayList<Book>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookProgressViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_book_title_author, parent, false)
        return BookProgressViewHolder(view)
    }

    override fun getItemCount(): Int {
        return books.size
    }

    override fun onBindViewHolder(holder: BookProgressViewHolder, position: Int) {
        holder.bind(books.get(position), imageDownloader, bookClickListener)
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows each book twice;
     * notifyDataSetChanged redraws the whole list.
     */
    fun addBooks(books: List<Book>) {
        this.books.addAll(books)
        notifyDataSetChanged()
    }
}
