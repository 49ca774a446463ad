/*
 * Inflates the admin layout, finds its add-category and category-images buttons and attaches a
 * separate click listener object to each. Both listeners are given this activity. What the buttons
 * do is decided in those listener classes, not here.
 */
package com.solderio.dress.Activities;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.baby.dress.listeners.AddCategoryClickListener;
import app.baby.dress.listeners.CategoryImagesClickListener;

import com.solderio.dress.R;

public class AdminActivity extends AppCompatActivity {

    public Button addCategoryButton, categoryImagesButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin);

        addCategoryButton = findViewById(R.id.addCategory);
        categoryImagesButton = findViewById(R.id.categoryImages);

        addCategoryButton.setOnClickListener(new AddCategoryClickListener(this));

        categoryImagesButton.setOnClickListener(new CategoryImagesClickListener(this));
    }

}
