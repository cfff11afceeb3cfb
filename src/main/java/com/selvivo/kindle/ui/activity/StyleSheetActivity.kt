package com.selvivo.kindle.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selvivo.kindle.databinding.ActivityStylesheetBinding

/**
 * The developer dashboard's style sheet: a page of the app's text and button styles
 * (activity_stylesheet), shown as laid out.
 */
class StyleSheetActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityStylesheetBinding.inflate(layoutInflater).root)
    }
}
