/*
 * Keeps an append-only list of books and binds each one into a book_list_item row through
 * BookViewHolder, handing every row the same click listener and image downloader.
 */
package com.selvivo.kindle.adapters

import com.selvivo.kindle.R

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.amazon.kindle.grok.Book
import com.selvivo.kindle.imagehandler.ImageDownloader

class BookListAdapter(
    private val bookClickListener: BookClickListener,
    private val imageDownloader: ImageDownloader
) : RecyclerView.Adapter<BookViewHolder>() {

    private val books = ArrayList<Book>()

    /**
     * New books go after the existing ones with no duplicate check, and the whole list is redrawn
     * rather than only the inserted range.
     */
    fun addBooks(books: List<Book>) {
        this.books.addAll(books)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = books.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookViewHolder {
        return BookViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.book_list_item, parent, false))
    }

    override fun onBindViewHolder(holder: BookViewHolder, position: Int) {
        holder.bindBook(books[position], imageDownloader, bookClickListener)
    }
}
