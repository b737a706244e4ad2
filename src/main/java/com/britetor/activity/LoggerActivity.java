/*
 * Shows one log file as plain text. It takes the first file that LearnflixLog.getAllLogFiles
 * returns for the current time and copies it into the text view line by line.
 */
package com.britetor.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.britetor.R;
import com.britetor.activity.players.BaseActivity;
import com.britetor.logger.LearnflixLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Calendar;
import java.util.List;

public class LoggerActivity extends BaseActivity {

    TextView logTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logger);

        logTextView = findViewById(R.id.logTextView);
        StringBuilder text = new StringBuilder();
        try {

            // An empty list throws here, and the screen then shows empty text.
            List<File> logs = LearnflixLog.getAllLogFiles(Calendar.getInstance());
            BufferedReader br = new BufferedReader(new FileReader(logs.get(0)));
            String line;

            // readLine strips line endings, so each line gets a newline back.
            while ((line = br.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
            br.close();
        }
        catch (Exception e) {
            // Missing or unreadable log: show whatever was read so far
        }
        logTextView.setText(text.toString());
    }
}
