/*
 * Takes the record from the "BUNDLE" extra and builds the whole screen in onCreate: the toolbar
 * title, one text block of labelled fields, the photo, a horizontal attachment strip, and the Edit
 * button. The labelled fields come from a fixed table of label and value pairs, so adding a field
 * means adding one pair. Edit passes the same record to the form that formFor picks from its
 * preventive action string, and the button is hidden for guestadmin.
 */
package com.info.preventiveindore.PreventiveActions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.SharedPreferencesUtility;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.info.preventiveindore.dto.CriminalDetailDto;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One preventive-action record from the result list (extras "BUNDLE" = the record, "toolbar_string"
 * = the name): its fields, photo and attachments, and "Edit", which opens the form of its action.
 */
public class ShowDataDetailPreventiveActionActivity extends AppCompatActivity {

    /**
     * Read once in onCreate and used by the field table, the photo, the attachments and the Edit
     * click, so it must be present in the extras.
     */
    CriminalDetailDto.CriminalDetail criminalDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_data_detail_preventive_action);

        criminalDetail = (CriminalDetailDto.CriminalDetail) getIntent().getSerializableExtra("BUNDLE");
        String title = getIntent().getStringExtra("toolbar_string");

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Falls back to "Detail" when checkStringValidity flags the title extra; otherwise the
        // title is trimmed.
        toolbar.setTitle(CommonFunction.checkStringValidity(title) ? "Detail" : title.trim());
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.back_icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Only the displayed text is replaced; the record's own action value stays as it is, and
        // that value is what formFor receives on Edit.
        String action = CommonFunction.checkStringValidity(criminalDetail.getPreventiveAction()) ? "Dhara 110" : criminalDetail.getPreventiveAction();
        String[][] rows = {
                {"नाम", criminalDetail.getCriminalName()}, {"पिता का नाम", criminalDetail.getCriminalFatherName()},
                {"उम्र", criminalDetail.getAge()}, {"लिंग", criminalDetail.getGender()}, {"पता", criminalDetail.getAddress()},
                {"निवास का थाना", criminalDetail.getResidencePS()}, {"थाना", criminalDetail.getPoliceStation()},
                {"आधार नंबर", criminalDetail.getAadharCardNo()}, {"मोबाइल नंबर", criminalDetail.getCriminalMobileNo()},
                {"न्यायालय", criminalDetail.getCourtName()}, {"Preventive Action", action},
                {"अवधि", criminalDetail.getPreventiveActionDuration()}, {"प्रारंभ दिनांक", criminalDetail.getPreventiveActionStartDate1()},
                {"समाप्ति दिनांक", criminalDetail.getPreventiveActionEndDate1()}, {"पेशी दिनांक", criminalDetail.getPrakaranPashDate1()},
                {"वारंट जारी दिनांक", criminalDetail.getWarrantJariDate1()}, {"इस्तगासा क्रमांक", criminalDetail.getCrimeNo()},
                {"प्रकरण क्रमांक", criminalDetail.getCriminalCaseNo()}, {"कारण", criminalDetail.getCrimeReason()},
                {"आपराधिक रिकॉर्ड", criminalDetail.getCriminalHistory()}, {"जमानत राशि", criminalDetail.getCautionMoney()},
                {"अंतिम आदेश", criminalDetail.getLastWarrantActionInShort()}};
        StringBuilder text = new StringBuilder();
        for (String[] row : rows) {
            // Each row becomes "label : value" on its own line, with "N/A" for any value
            // checkStringValidity flags; a missing age, for example, gives "उम्र : N/A". The final
            // trim drops the trailing newline.
            text.append(row[0]).append(" : ").append(CommonFunction.checkStringValidity(row[1]) ? "N/A" : row[1]).append("\n");
        }
        ((TextView) findViewById(R.id.txt_detail)).setText(text.toString().trim());

        // The photo URL is IMAGE_URL plus the record's image name; noimage shows while loading and
        // on failure.
        Picasso.with(this).load(UrlUtil.IMAGE_URL + criminalDetail.getCriminalImage()).placeholder(R.drawable.noimage)
                .error(R.drawable.noimage).into((ImageView) findViewById(R.id.image_view));

        RecyclerView recycler_attachment = findViewById(R.id.recycler_attachment);
        recycler_attachment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ArrayList<String> attachments = new ArrayList<>();
        // The attachment field is split on commas and each piece becomes one entry, untrimmed, so
        // "a.pdf, b.pdf" yields " b.pdf" with a leading space and "a,,b" yields an empty middle
        // entry. A flagged field leaves the list empty.
        if (!CommonFunction.checkStringValidity(criminalDetail.getCriminalHistoryAttachment())) {
            attachments.addAll(Arrays.asList(criminalDetail.getCriminalHistoryAttachment().split(",")));
        }
        recycler_attachment.setAdapter(new AttachmentAdapter(this, attachments));

        Button btn_edit = findViewById(R.id.btn_edit);
        // "guestadmin" users can only search, as on the landing screen.
        String role = SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.role);
        // The role is compared by calling equalsIgnoreCase on the literal, so a null role does not
        // throw and leaves the button visible.
        btn_edit.setVisibility("guestadmin".equalsIgnoreCase(role) ? View.GONE : View.VISIBLE);
        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target form is chosen at click time from the record's action; this screen
                // stays open underneath it.
                Intent intent = new Intent(ShowDataDetailPreventiveActionActivity.this, formFor(criminalDetail.getPreventiveAction()));
                // The whole record is sent under the key "criminal".
                intent.putExtra("criminal", criminalDetail);
                startActivity(intent);
            }
        });
    }

    // The form that writes this preventive action (a blank action is shown as Dhara 110).
    private Class<?> formFor(String action) {
        // Comparisons are exact and case-sensitive against the string resources, and the first
        // match wins; any other text, including a blank or null action, reaches the Dhara 110
        // fallback.
        if (getString(R.string.preventive_action_nsa).equals(action)) {
            return NSAActivity.class;
        } else if (getString(R.string.preventive_action_jilabher).equals(action)) {
            return JilabadarActivity.class;
        } else if (getString(R.string.preventive_action_dhara_122).equals(action)) {
            return Dhara122Activity.class;
        } else if (getString(R.string.preventive_action_dhara_107_116).equals(action)) {
            return Dhara107116Activity.class;
        }
        return Dhara110Activity.class;
    }
}
