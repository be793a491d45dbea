package com.obviren.postermaker.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.obviren.postermaker.R;

import java.io.File;

/**
 * Shows the poster JPEG whose path comes in the "path" extra and shares it.
 */
public class SaveActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_save);

        final String path = getIntent().getStringExtra("path");

        ImageView ivPoster = findViewById(R.id.iv_poster);
        ivPoster.setImageBitmap(BitmapFactory.decodeFile(path));

        Button btnShare = findViewById(R.id.btn_share);
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A file:// Uri in an Intent fails from API 24, so the file goes out through the
                // FileProvider declared in the manifest.
                Uri uri = FileProvider.getUriForFile(SaveActivity.this, getPackageName() + ".fileprovider", new File(path));
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, getString(R.string.share_using)));
            }
        });
    }
}
