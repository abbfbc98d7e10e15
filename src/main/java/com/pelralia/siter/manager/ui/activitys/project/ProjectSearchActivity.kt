/*
 * Shows the project search layout; this activity only sets its content view and adds no behavior
 * of its own.
 */
package com.pelralia.siter.manager.ui.activitys.project

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.pelralia.siter.manager.R

class ProjectSearchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_search)
    }
}
