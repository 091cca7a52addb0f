/*
 * Shows one task's fields and sends the user on to edit it, update its status or comment on it.
 * onCreate must read the TaskDto extra before init, because init fills every TextView from that
 * object. Empty or invalid values show as a dash. Each button starts another activity and passes
 * it the task, or the task's id and a few fields, as Intent extras.
 */
package com.info.preventiveindore.TaskModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.info.preventiveindore.Complaints.UpdateComplaintAdminActivity;
import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;

/**
 * Shows one task passed as a Serializable "BUNDLE" extra, and opens the edit, status and comment
 * screens for it.
 */
public class ShowTaskDetailActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * One label for each displayed TaskDto field.
     */
    TextView txt_name, txt_desc, txt_adhikari_name, txt_task_from, txt_task_time, txt_samay_seema, txt_status;
    Button edit_btn, status_btn, comment_btn;
    TaskDto taskDto;
    String toolbar_string = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        // Taken from the "BUNDLE" extra; init reads it right away, so this must come first.
        taskDto = (TaskDto) getIntent().getSerializableExtra("BUNDLE");
        // An optional title sent by the calling screen; setToolbar falls back to "Task" when it is
        // not valid.
        toolbar_string = getIntent().getStringExtra("toolbar_string");
        init();
        setToolbar();
    }

    private void init() {
        txt_name = findViewById(R.id.txt_name);
        txt_desc = findViewById(R.id.txt_desc);
        txt_adhikari_name = findViewById(R.id.txt_adhikari_name);
        txt_task_from = findViewById(R.id.txt_task_from);
        txt_task_time = findViewById(R.id.txt_task_time);
        txt_samay_seema = findViewById(R.id.txt_samay_seema);
        txt_status = findViewById(R.id.txt_status);
        edit_btn = findViewById(R.id.edit_btn);
        status_btn = findViewById(R.id.status_btn);
        comment_btn = findViewById(R.id.comment_btn);
        edit_btn.setOnClickListener(this);
        status_btn.setOnClickListener(this);
        comment_btn.setOnClickListener(this);

        setText(txt_name, taskDto.getTaskTitle());
        setText(txt_desc, taskDto.getTaskDescription());
        setText(txt_adhikari_name, taskDto.getOfficerName());
        setText(txt_task_from, taskDto.getLoginName());
        setText(txt_task_time, taskDto.getTaskDate());
        setText(txt_samay_seema, taskDto.getTaskDurationDate());
        setText(txt_status, taskDto.getStatus());
    }

    private void setText(TextView textView, String value) {
        // The value is written only when checkStringValidity returns false; otherwise "-" is shown
        // so the label is never left blank.
        if (!CommonFunction.checkStringValidity(value)) {
            textView.setText(value);
        } else {
            textView.setText("-");
        }
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (!CommonFunction.checkStringValidity(toolbar_string)) {
            toolbar.setTitle(toolbar_string);
        } else {
            toolbar.setTitle("Task");
        }
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.back_icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.edit_btn) {
            // AddTaskActivity returns to the task list after saving when edt_value is "true".
            Intent intent = new Intent(ShowTaskDetailActivity.this, AddTaskActivity.class);
            intent.putExtra("task", taskDto);
            intent.putExtra("edt_value", "true");
            startActivity(intent);
        } else if (v.getId() == R.id.status_btn) {
            Intent intent = new Intent(ShowTaskDetailActivity.this, UpdateComplaintAdminActivity.class);
            // Tells the shared complaint status screen that this id belongs to a task, not a
            // complaint.
            intent.putExtra("isTask", true);
            // Prefixing "" turns the int id into the String extra that the status screen reads.
            intent.putExtra("id", "" + taskDto.getTaskId());
            intent.putExtra("desc", taskDto.getTaskTitle());
            intent.putExtra("name", taskDto.getOfficerName());
            // Prefixing "" also turns a null status into the text "null" rather than a null extra.
            intent.putExtra("status_intent", "" + taskDto.getStatus());
            startActivity(intent);
        } else if (v.getId() == R.id.comment_btn) {
            // CommentTaskActivity reads the task id under the key "ComplaintId".
            Intent intent = new Intent(ShowTaskDetailActivity.this, CommentTaskActivity.class);
            intent.putExtra("ComplaintId", "" + taskDto.getTaskId());
            startActivity(intent);
        }
    }
}
