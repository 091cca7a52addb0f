/*
 * Shows one crime record read-only on a detail screen. onCreate sets the layout, reads a
 * DCMShowDataDto.DCMCrime from the starting Intent under the "dto" key and stores it in dcmCrime.
 * It then calls init, which copies the record's string fields into matching TextViews, and
 * setToolbar, which puts getDSRCriminalName in the toolbar title. For most fields, init shows the
 * value when CommonFunction.checkStringValidity returns false and a single dash when it returns
 * true. Both init and setToolbar read dcmCrime, so it must be assigned before either one runs.
 */
package com.info.preventiveindore.DCM;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;

public class ShowDataDetail extends AppCompatActivity {
    /**
     * The record this screen displays. It is assigned once in onCreate from the Intent extra and
     * is only read after that.
     */
    DCMShowDataDto.DCMCrime dcmCrime;
    /**
     * One view per displayed field, each looked up in init by the R.id of the same name. They stay
     * null until init has run.
     */
    private TextView txt_CrimeDateFrom,txt_CrimeDateTo,txt_CrimeTimeFrom,
            txt_CrimeTimeTo, txt_Crime_detail,txt_date,txt_police_station_id,
    txt_DSRCSP,txt_DSRCrimeDayOrNight,txt_DSRCrimeId,txt_DSRCrimeLocation,
    txt_DSRCrimeMethod,txt_DSRCrimeNo,txt_DSRCrimePlace,txt_DSRCrimeReason,
    txt_DSRCrimeType,txt_DSRCrimeYear,txt_DSRDelayReason,txt_DSRGirftarDate,
    txt_DSRIsGiraftar,txt_DSRIsHistoryShiter,txt_DSRKayamiDate,txt_DSRKayamiTime,
    txt_DSRMLCInjury,txt_DSRMainSection,txt_DSROtherSection,txt_DSRPS_Id,
    txt_DSRSP,txt_DSRVidhan,txt_DSRVidhanClass,txt_DSRComplainantName,txt_DSRComplainantFatherName,
    txt_IOName,txt_IsCrimeUnderBound,txt_IsCriminalListed,txt_PuaKiTip,txt_TakenWithCriminalMobile,
            txt_TheftVehicleChesisNo,txt_TheftVehicleEngineNo,txt_TheftVehicleNo,txt_TheftVehicleType,
    txt_DSRCriminalFatherName,txt_CriminalHistory,txt_DSRComplainantAddress,txt_DSRComplainantContactNo;
    /**
     * setContentView must come first because init and setToolbar look up views with findViewById,
     * which finds nothing before the layout is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_data_detail);
        // The starting Intent must carry a DCMCrime under "dto". If the extra is absent,
        // getSerializableExtra returns null and the first getter call in init throws a
        // NullPointerException. An extra of another Serializable type fails this cast with a
        // ClassCastException.
        dcmCrime= (DCMShowDataDto.DCMCrime) getIntent().getSerializableExtra("dto");
        init();
        setToolbar();

    }

    /**
     * Relies on onCreate having assigned dcmCrime. The title is whatever getDSRCriminalName
     * returns, and it goes through no checkStringValidity test.
     */
    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(dcmCrime.getDSRCriminalName());
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.back_icon);
        // The toolbar's back arrow runs the activity's onBackPressed, the same handling the device
        // back button gets.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Each block finds a TextView and passes the matching getter's value to
     * CommonFunction.checkStringValidity. A false result shows the value, and a true result shows
     * "-". For example, if checkStringValidity(getCrimeDetail()) returns true, txt_Crime_detail
     * reads "-". Adding a field takes a TextView id in activity_show_data_detail, a field above
     * and one more block in this pattern.
     */
    private void init() {

        // Set straight from the getter with no checkStringValidity test, so the view shows exactly
        // what getDSRCriminalFatherName returns.
        txt_DSRCriminalFatherName=findViewById(R.id.txt_DSRCriminalFatherName);
        txt_DSRCriminalFatherName.setText(dcmCrime.getDSRCriminalFatherName());

        // txt_date is filled from getDSRKayamiDate, the same getter txt_DSRKayamiDate uses further
        // down. Both views show the same value, and changing that getter changes both.
        txt_date=findViewById(R.id.txt_date);
        if(!CommonFunction.checkStringValidity(dcmCrime.getDSRKayamiDate())){
            txt_date.setText(dcmCrime.getDSRKayamiDate());
        }else txt_date.setText("-");

        // Although the view's id says id, it is filled from getDSRPS_Name.
        txt_police_station_id=findViewById(R.id.txt_police_station_id);
        if(!CommonFunction.checkStringValidity(dcmCrime.getDSRPS_Name())){
            txt_police_station_id.setText(dcmCrime.getDSRPS_Name());
        }else txt_police_station_id.setText("-");

        txt_DSRSP=findViewById(R.id.txt_DSRSP);
        if(!CommonFunction.checkStringValidity(dcmCrime.getDSRSP())){
            txt_DSRSP.setText(dcmCrime.getDSRSP());
        }else txt_DSRSP.setText("-");

        txt_DSRCSP=findViewById(R.id.txt_DSRCSP);
        if(!CommonFunction.checkStringValidity(dcmCrime.getDSRCSP())){
            txt_DSRCSP.setText(dcmCrime.getDSRCSP());
        }else txt_DSRCSP.setText("-");

        // The from and to values of the date range are tested separately. A record with only
        // getCrimeDateFrom usable shows that date here and "-" in txt_CrimeDateTo.
        txt_CrimeDateFrom=findViewById(R.id.txt_CrimeDateFrom);
        if(!CommonFunction.checkStringValidity(dcmCrime.getCrimeDateFrom())){
            txt_CrimeDateFrom.setText(dcmCrime.getCrimeDateFrom());
        }else txt_CrimeDateFrom.setText("-");

        txt_CrimeDateTo=findViewById(R.id.txt_CrimeDateTo);
        if(!CommonFunction.checkStringValidity(dcmCrime.getCrimeDateTo())){
            txt_CrimeDateTo.setText(dcmCrime.getCrimeDateTo());
        }else txt_CrimeDateTo.setText("-");

        // getCrimeDetail is read twice when it passes: once for the test and once for setText.
        txt_Crime_detail=findViewById(R.id.txt_Crime_detail);
        if(!CommonFunction.checkStringValidity(dcmCrime.getCrimeDetail())){
            txt_Crime_detail.setText(dcmCrime.getCrimeDetail());
        }else txt_Crime_detail.setText("-");

        // The time range follows the same rule as the date range: each side falls back to "-" on
        // its own.
        txt_CrimeTimeFrom=findViewById(R.id.txt_CrimeTimeFrom);
        if(!CommonFunction.checkStringValidity(dcmCrime.getCrimeTimeFrom())){
            txt_CrimeTimeFrom.setText(dcmCrime.getCrimeTimeFrom());
        }else txt_CrimeTimeFrom.setText("-");

        txt_CrimeTimeTo=findViewById(R.id.txt_CrimeTimeTo);
        if(!CommonFunction.checkStringValidity(dcmCrime.getCrimeTimeTo())){
            txt_CrimeTimeTo.setText(dcmCrime.getCrimeTimeTo());
        }else txt_CrimeTimeTo.setText("-");

        txt_CriminalHistory=findViewById(R.id.txt_CriminalHistory);
        if(!CommonFunction.checkStringValidity(dcmCrime.getCriminalHistory())){
            txt_CriminalHistory.setText(dcmCrime.getCriminalHistory());
        }else txt_CriminalHistory.setText("-");

        // Each complainant block below (address, contact number, name, father's name) is tested on
        // its own. A dash here reflects only checkStringValidity's result for that one getter.
        txt_DSRComplainantAddress=findViewById(R.id.txt_DSRComplainantAddress);
        if(!CommonFunction.checkStringValidity(dcmCrime.getDSRComplainantAddress())){
            txt_DSRComplainantAddress.setText(dcmCrime.getDSRComplainantAddress());
        }else txt_DSRComplainantAddress.setText("-");

        txt_DSRComplainantContactNo=findViewById(R.id.txt_DSRComplainantContactNo);
        if(!CommonFunction.checkStringValidity(dcmCrime.getDSRComplainantContactNo())){
            txt_DSRComplainantContactNo.setText(dcmCrime.getDSRComplainantContactNo());
        }else txt_DSRComplainantContactNo.setText("-");

        txt_DSRComplainantName=findViewById(R.id.txt_DSRComplainantName);
        if(!CommonFunction.checkStringValidity(dcmCrime.getDSRComplainantName())){
            txt_DSRComplainantName.setText(dcmCrime.getDSRComplainantName());
        }else txt_DSRComplainantName.setText("-");

        txt_DSRComplainantFatherName=findViewById(R.id.txt_DSRComplainantFatherName);
        if(!CommonFunction.checkStringValidity(dcmCrime.getDSRComplainantFatherName())){
            txt_DSRComplainantFatherName.setText(dcmCrime.getDSRComplainantFatherName());
        }else txt_DSRComplainantFatherName.setText("-");

        // The value is displayed as the getter returns it, with no mapping to other labels here.
        txt_DSRCrimeDayOrNight =findViewById(R.id.txt_DSRCrimeDayOrNight);
        if(!CommonFunction.checkStringValidity(dcmCrime.getDSRCrimeDayOrNight())){
            txt_DSRCrimeDayOrNight.setText(dcmCrime.getDSRCrimeDayOrNight());
        }else txt_DSRCrimeDayOrNight.setText("-");

        txt_DSRCrimeId =findViewById(R.id.txt_DSRCrimeId);

        txt_DSRCrimeLocation =findViewById(R.id.txt_DSRCrimeLocation);
        if(!CommonFunction.checkStringValidity(dcmCrime.getDSRCrimeLocation())){
            txt_DSRCrimeLocation.setText(dcmCrime.getDSRCrimeLocation());
        }else txt_DSRCrimeLocation.setText("-");

        txt_DSRCrimeMethod =findViewById(R.id.txt_DSRCrimeMethod);
        if(!CommonFunction.checkStringValidity(dcmCrime.getDSRCrimeMethod())){
            txt_DSRCrimeMethod.setText(dcmCrime.getDSRCrimeMethod());
        }else txt_DSRCrimeMethod.setText("-");

        // getDSRCrimeNo and getDSRCrimeYear fill separate views. No combined value is built here.
        txt_DSRCrimeNo =findViewById(R.id.txt_DSRCrimeNo);
        if(!CommonFunction.checkStringValidity(dcmCrime.getDSRCrimeNo())){
            txt_DSRCrimeNo.setText(dcmCrime.getDSRCrimeNo());
        }else txt_DSRCrimeNo.setText("-");

        txt_DSRCrimePlace =findViewById(R.id.txt_DSRCrimePlace);
        if(!CommonFunction.checkStringValidity(dcmCrime.getDSRCrimePlace())){
            txt_DSRCrimePlace.setText(dcmCrime.getDSRCrimePlace());
        }else txt_DSRCrimePlace.setText("-");

        txt_DSRCrimeReason =findViewById(R.id.txt_DSRCrimeReason);
        if(!CommonFunction.checkStringValidity(dcmCrime.getDSRCrimeReason())){
            txt_DSRCrimeReason.setText(dcmCrime.getDSRCrimeReason());
        }else txt_DSRCrimeReason.setText("-");

        txt_DSRCrimeType =findViewById(R.id.txt_DSRCrimeType);
        if(!CommonFunction.checkStringValidity(dcmCrime.getDSRCrimeType())){
            txt_DSRCrimeType.setText(dcmCrime.getDSRCrimeType());
        }else txt_DSRCrimeType.setText("-");

        txt_DSRCrimeYear =findViewById(R.id.txt_DSRCrimeYear);
        if(!CommonFunction.checkStringValidity(dcmCrime.getDSRCrimeYear())){
            txt_DSRCrimeYear.setText(dcmCrime.getDSRCrimeYear());
        }else txt_DSRCrimeYear.setText("-");

        txt_DSRDelayReason =findViewById(R.id.txt_DSRDelayReason);
        if(!CommonFunction.checkStringValidity(dcmCrime.getDSRDelayReason())){
            txt_DSRDelayReason.setText(dcmCrime.getDSRDelayReason());
        }else txt_DSRDelayReason.setText("-");

        // getDSRGirftarDate and getDSRIsGiraftar are spelled differently. When renaming, keep each
        // view paired with its own getter, since the compiler only catches a wrong pairing if the
        // getter no longer exists.
        txt_DSRGirftarDate =findViewById(R.id.txt_DSRGirftarDate);
        if(!CommonFunction.checkStringValidity(dcmCrime.getDSRGirftarDate())){
            txt_DSRGirftarDate.setText(dcmCrime.getDSRGirftarDate());
        }else txt_DSRGirftarDate.setText("-");

        txt_DSRIsGiraftar =findViewById(R.id.txt_DSRIsGiraftar);
        if(!CommonFunction.checkStringValidity(dcmCrime.getDSRIsGiraftar())){
            txt_DSRIsGiraftar.setText(dcmCrime.getDSRIsGiraftar());
        }else txt_DSRIsGiraftar.setText("-");

        txt_DSRIsHistoryShiter =findViewById(R.id.txt_DSRIsHistoryShiter);
        if(!CommonFunction.checkStringValidity(dcmCrime.getDSRIsHistoryShiter())){
            txt_DSRIsHistoryShiter.setText(dcmCrime.getDSRIsHistoryShiter());
        }else txt_DSRIsHistoryShiter.setText("-");

        // This reads the same getter as txt_date at the top of init.
        txt_DSRKayamiDate =findViewById(R.id.txt_DSRKayamiDate);
        if(!CommonFunction.checkStringValidity(dcmCrime.getDSRKayamiDate())){
            txt_DSRKayamiDate.setText(dcmCrime.getDSRKayamiDate());
        }else txt_DSRKayamiDate.setText("-");

        txt_DSRKayamiTime =findViewById(R.id.txt_DSRKayamiTime);
        if(!CommonFunction.checkStringValidity(dcmCrime.getDSRKayamiTime())){
            txt_DSRKayamiTime.setText(dcmCrime.getDSRKayamiTime());
        }else txt_DSRKayamiTime.setText("-");

        // The main and other section views are independent. A dash in one says nothing about the
        // other.
        txt_DSRMainSection =findViewById(R.id.txt_DSRMainSection);
        if(!CommonFunction.checkStringValidity(dcmCrime.getDSRMainSection())){
            txt_DSRMainSection.setText(dcmCrime.getDSRMainSection());
        }else txt_DSRMainSection.setText("-");

        txt_DSRMLCInjury =findViewById(R.id.txt_DSRMLCInjury);
        if(!CommonFunction.checkStringValidity(dcmCrime.getDSRMLCInjury())){
            txt_DSRMLCInjury.setText(dcmCrime.getDSRMLCInjury());
        }else txt_DSRMLCInjury.setText("-");

        txt_DSROtherSection =findViewById(R.id.txt_DSROtherSection);
        if(!CommonFunction.checkStringValidity(dcmCrime.getDSROtherSection())){
            txt_DSROtherSection.setText(dcmCrime.getDSROtherSection());
        }else txt_DSROtherSection.setText("-");

        txt_DSRPS_Id =findViewById(R.id.txt_DSRPS_Id);

        // The getDSRVidhan and getDSRVidhanClass values are shown as plain text, one per view.
        txt_DSRVidhan =findViewById(R.id.txt_DSRVidhan);
        if(!CommonFunction.checkStringValidity(dcmCrime.getDSRVidhan())){
            txt_DSRVidhan.setText(dcmCrime.getDSRVidhan());
        }else txt_DSRVidhan.setText("-");

        txt_DSRVidhanClass =findViewById(R.id.txt_DSRVidhanClass);
        if(!CommonFunction.checkStringValidity(dcmCrime.getDSRVidhanClass())){
            txt_DSRVidhanClass.setText(dcmCrime.getDSRVidhanClass());
        }else txt_DSRVidhanClass.setText("-");

        // The IO name and the Is... views below display the getter strings verbatim, so whatever
        // form the record uses is what the user sees.
        txt_IOName =findViewById(R.id.txt_IOName);
        if(!CommonFunction.checkStringValidity(dcmCrime.getIOName())){
            txt_IOName.setText(dcmCrime.getIOName());
        }else txt_IOName.setText("-");

        txt_IsCrimeUnderBound =findViewById(R.id.txt_IsCrimeUnderBound);
        if(!CommonFunction.checkStringValidity(dcmCrime.getIsCrimeUnderBound())){
            txt_IsCrimeUnderBound.setText(dcmCrime.getIsCrimeUnderBound());
        }else txt_IsCrimeUnderBound.setText("-");

        txt_IsCriminalListed =findViewById(R.id.txt_IsCriminalListed);
        if(!CommonFunction.checkStringValidity(dcmCrime.getIsCriminalListed())){
            txt_IsCriminalListed.setText(dcmCrime.getIsCriminalListed());
        }else txt_IsCriminalListed.setText("-");

        txt_PuaKiTip =findViewById(R.id.txt_PuaKiTip);
        if(!CommonFunction.checkStringValidity(dcmCrime.getPuaKiTip())){
            txt_PuaKiTip.setText(dcmCrime.getPuaKiTip());
        }else txt_PuaKiTip.setText("-");

        // This follows the same dash rule as every block above.
        txt_TakenWithCriminalMobile =findViewById(R.id.txt_TakenWithCriminalMobile);
        if(!CommonFunction.checkStringValidity(dcmCrime.getTakenWithCriminalMobile())){
            txt_TakenWithCriminalMobile.setText(dcmCrime.getTakenWithCriminalMobile());
        }else txt_TakenWithCriminalMobile.setText("-");

        // The four TheftVehicle views are filled independently. If only getTheftVehicleNo passes
        // the test, that number appears and the other three show "-".
        txt_TheftVehicleChesisNo =findViewById(R.id.txt_TheftVehicleChesisNo);
        if(!CommonFunction.checkStringValidity(dcmCrime.getTheftVehicleChesisNo())){
            txt_TheftVehicleChesisNo.setText(dcmCrime.getTheftVehicleChesisNo());
        }else txt_TheftVehicleChesisNo.setText("-");

        txt_TheftVehicleEngineNo =findViewById(R.id.txt_TheftVehicleEngineNo);
        if(!CommonFunction.checkStringValidity(dcmCrime.getTheftVehicleEngineNo())){
            txt_TheftVehicleEngineNo.setText(dcmCrime.getTheftVehicleEngineNo());
        }else txt_TheftVehicleEngineNo.setText("-");

        txt_TheftVehicleNo =findViewById(R.id.txt_TheftVehicleNo);
        if(!CommonFunction.checkStringValidity(dcmCrime.getTheftVehicleNo())){
            txt_TheftVehicleNo.setText(dcmCrime.getTheftVehicleNo());
        }else txt_TheftVehicleNo.setText("-");

        txt_TheftVehicleType =findViewById(R.id.txt_TheftVehicleType);
        if(!CommonFunction.checkStringValidity(dcmCrime.getTheftVehicleType())){
            txt_TheftVehicleType.setText(dcmCrime.getTheftVehicleType());
        }else txt_TheftVehicleType.setText("-");

    }
}
