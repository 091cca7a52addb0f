/*
 * Marks attendance by scanning a QR code and sending it to a SOAP web service. On creation it
 * begins a location lookup and polls for a fix every five seconds. It then places a
 * ZXingScannerView in the layout and registers itself as the scan handler. handleResult stops the
 * camera and builds a JSON record from the stored officer id, a timestamp, the normalized stored
 * status, the coordinates and the code text. AttandanceMarkAsynTask sends that record through
 * CallApiForMarkAttandance off the main thread, then opens ThankYouActivity or shows an alert and
 * restarts scanning. strQRCodeScanResult is shared by handleResult, onPause and scanAgain to
 * decide whether the camera restarts on return.
 */
package com.info.preventiveindore.attandanceMark;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.SharedPreferencesUtility;
import com.info.preventiveindore.commonFunction.UrlUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class TrafficDutyChartActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {

    Button btnPrint, btnCancel;
    TextView tvZoneNo, tvconstitution, tvPartyNo, tvBoothNo, tvEmpl;
    TextView tvWindow, tvRoute;
    TextView tvROName, tvROMobile, tvAROName, tvAROMobile, tvSectorialName, tvSectorialMobileNo;
    LinearLayout llPdf;
    ImageView ivCancel;
    AlertDialog alert, alert_bank;
    AlertDialog.Builder builder;
    FrameLayout mcamera;
    LinearLayout qrCameraLayout;
    Context mcontext;
    private ZXingScannerView mScannerView;
    /**
     * Set by onPause only when no code has been accepted yet. onResume reads and clears it to
     * restart the camera.
     */
    private boolean mCameraPaused;
    File file;
    private ProgressDialog pd,pd_1;
    View rootView;

    public static final int CAMERA_PERMISSION_REQUEST_CODE = 3;
    String getBarCode = "";
    /**
     * Request code that onActivityResult treats as a picked image to decode.
     */
    private static final int SELECT_PHOTO = 100;
    Result result;
    private Bitmap bitmap;
    public String barcode;
    public String getAttendanceFlag = "False";
    String dateTime = "";
    String QRCode="";
    String AttendanceStatus = "";
    /**
     * String forms of the coordinates sent with the mark. On the path where GPS was off at start,
     * they stay null until the timer reads a fix.
     */
    String s_lat;
    String s_longi;
    /**
     * Static, so it is replaced with a new instance tied to the newest activity on every onCreate.
     */
    public static GetLocationLatitudeLongitude getLocationLatitudeLongitude;
    /**
     * Empty means no code has been accepted since the last scanAgain; handleResult fills it with
     * the decoded text.
     */
    String strQRCodeScanResult="";

    private Timer mTimer1;
    private TimerTask mTt1;
    private Handler mTimerHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_duty_chart);

        setToolbar();

        getLocationLatitudeLongitude = new GetLocationLatitudeLongitude(TrafficDutyChartActivity.this);

        // With GPS on, the coordinates are read at once and may still be unset. With GPS off, only
        // the settings check runs. Both paths start the polling timer, which replaces the values
        // once a real fix arrives.
        if (CommonFunction.CheckGpsStatus(TrafficDutyChartActivity.this)) {
            Log.e("Location", "Location setting is enabled");
            getLocationLatitudeLongitude.checkLocationSettings();
            getLocationLatitudeLongitude.getLatitude();
            getLocationLatitudeLongitude.getLongitude();

            startTimer();

            // A value read before any fix arrives is whatever getLatitude returns at that moment.
            // The timer treats a value of "0.0" as no fix yet.
            s_lat = getLocationLatitudeLongitude.getLatitude() + "";
            s_longi = getLocationLatitudeLongitude.getLongitude() + "";

            Log.e("lati  through GPS ", s_lat + " ");
            Log.e("Long through GPS ", " " + s_longi);
        } else {
            getLocationLatitudeLongitude.checkLocationSettings();
            // Location may be turned on from the prompt; the timer picks the fix up then.
            startTimer();
        }

        init();

        QrScanner();


    }

    private void setToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Scanner");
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

    /**
     * TimerTask runs on the timer's own thread, so each tick posts to mTimerHandler, which was
     * created on the main thread. The location reads and the writes to s_lat and s_longi therefore
     * happen on the UI thread, the same thread as handleResult.
     */
    private void startTimer() {

        mTimer1 = new Timer();
        mTt1 = new TimerTask() {
            public void run() {
                mTimerHandler.post(new Runnable() {
                    public void run() {
                        Log.e("lat long by location api....", getLocationLatitudeLongitude.getLatitude() + ", " + getLocationLatitudeLongitude.getLongitude());
                        // A fix is accepted when either coordinate is not "0.0", so latitude 22.7
                        // with longitude 0.0 passes. Only when both print as "0.0" does polling
                        // continue.
                        if (!String.valueOf(getLocationLatitudeLongitude.getLatitude()).equalsIgnoreCase("0.0") || !String.valueOf(getLocationLatitudeLongitude.getLongitude()).equalsIgnoreCase("0.0")) {
                            s_lat = getLocationLatitudeLongitude.getLatitude() + "";
                           s_longi = getLocationLatitudeLongitude.getLongitude() + "";
                            Log.e("inside address else", "inside address else");
                            LatLng latLng_pre = new LatLng(getLocationLatitudeLongitude.getLatitude(), getLocationLatitudeLongitude.getLongitude());

                            mTimer1.cancel();
                        }
                    }
                });
            }
        };
        // First check after 1 ms, then every 5000 ms until a usable fix cancels the timer.
        mTimer1.schedule(mTt1, 1, 5000);

    }

    @Override
    protected void onDestroy() {
        // Stops polling and drops any tick already posted, so no runnable reads the location
        // helper after the activity is gone.
        if (mTimer1 != null) {
            mTimer1.cancel();
        }
        mTimerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume mCameraPaused is false and the camera is already running from
        // onCreate, so only the location helper resumes.
        getLocationLatitudeLongitude.onResume();
        if (mCameraPaused) {
            mCameraPaused = false;
            scanAgain();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        getLocationLatitudeLongitude.onStop();
        // The camera is released on every pause, even after a successful scan.
        mScannerView.stopCamera();
        // The camera starts again on return only while no code has been scanned.
        mCameraPaused = strQRCodeScanResult.isEmpty();
    }

    /**
     * AttendanceStatus still holds its initial "" when this runs from onCreate, so this always
     * yields "enter". The status actually sent is read again from preferences in handleResult.
     */
    private void init() {
        mcontext = this;

         if((AttendanceStatus.equalsIgnoreCase("0"))||(AttendanceStatus.equalsIgnoreCase("")||(AttendanceStatus.equalsIgnoreCase("enter")))){
            AttendanceStatus = "enter";
        }else if(AttendanceStatus.equalsIgnoreCase("leave")){
            AttendanceStatus = "leave";
        }

        Log.e("AttendanceStatus", AttendanceStatus+"..");


    }


    /**
     * Must run after setContentView, because it adds the scanner view to ll_qrcamera. It also
     * assigns mScannerView, which onPause, scanAgain and handleResult use without a null check.
     */
    public void QrScanner() {

        qrCameraLayout = (LinearLayout) findViewById(R.id.ll_qrcamera);
        mScannerView = new ZXingScannerView(this);   // Programmatically initialize the scanner view


        qrCameraLayout.addView(mScannerView);                // Add the scanner view to the camera layout
        mScannerView.setResultHandler(this); // Register me as the handler for scan results on the view.
        mScannerView.startCamera();          // Start camera


    }

    /** Starts the camera again, on return or after a refusal, so that a code can be scanned once more. */
    private void scanAgain() {
        // Clearing the result lets a later onPause mark the camera for restart again.
        strQRCodeScanResult = "";
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    public boolean checkPermissionForCamera() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        // True only when the CAMERA permission is currently granted.
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    public void requestPermissionForCamera() {
        // Below API 23 this does nothing, since permissions there are granted at install.
        // Otherwise it asks for the camera with request code 3 unless a rationale should be shown
        // first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean result = checkPermissionForCamera();
            if (!result) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {

                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                            CAMERA_PERMISSION_REQUEST_CODE);
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case SELECT_PHOTO:
                // A missing file or a null result Intent breaks out of the switch, leaving
                // getBarCode and getAttendanceFlag unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    Uri imageUri = data.getData();
                    InputStream inputStream;
                    try {
                        inputStream = getContentResolver().openInputStream(imageUri);
                    } catch (FileNotFoundException | NullPointerException e) {
                        break;
                    }
                    Bitmap myBitmap = BitmapFactory.decodeStream(inputStream);
                    // One int per pixel in ARGB form, so a 640×480 image needs 307,200 entries for
                    // RGBLuminanceSource.
                    int[] intArray = new int[myBitmap.getWidth() * myBitmap.getHeight()];

                    myBitmap.getPixels(intArray, 0, myBitmap.getWidth(), 0, 0, myBitmap.getWidth(), myBitmap.getHeight());

                    LuminanceSource source = new RGBLuminanceSource(myBitmap.getWidth(), myBitmap.getHeight(), intArray);

                    BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));

                    Reader reader = new MultiFormatReader();

                    try {
                        // TRY_HARDER spends more time searching, and PURE_BARCODE tells ZXing the
                        // image contains only the code with no surrounding content.
                        Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
                        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
                        hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);

                        result = reader.decode(bitmap, hints);
                        Log.d("getDealIdText112", result.getText());
                        // Only a successful decode changes these two fields. Every decode failure
                        // is caught and ignored, so earlier values stay.
                        getBarCode = result.getText();
                        getAttendanceFlag = "True";

                    } catch (FormatException ignored) {

                    } catch (ChecksumException ignored) {

                    } catch (NotFoundException ignored) {

                    } catch (NullPointerException nullp) {

                    }


                }
        }
    }


    @Override
    public void handleResult(Result result) {
        String strScanResult = result.getText();
        Log.e("handler", result.getText()); // Prints scan results
        Log.e("handler", result.getBarcodeFormat().toString());

        try {
            mScannerView.stopCamera();

            mScannerView.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (result.getText() != null) {
            try {
                strQRCodeScanResult=strScanResult;
                Log.e("QR CODE RESULT NUMBE", " " + strScanResult);

                String userOfficerId = SharedPreferencesUtility.getSharedPreference(TrafficDutyChartActivity.this, SharedPreferencesUtility.OfficerId);

                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault());
                Date date = new Date();
                dateTime = sdf.format(date);
                Log.e("dateTime", dateTime + "..");

                AttendanceStatus = SharedPreferencesUtility.getSharedPreference(TrafficDutyChartActivity.this, SharedPreferencesUtility.AttendanceStatus);

                Log.e("AttendanceStatus", AttendanceStatus+"..");

                // Same normalization as ThankYouActivity, so the value sent here is whatever that
                // screen last wrote back, with "0" or empty treated as "enter".
                if((AttendanceStatus.equalsIgnoreCase("0"))||(AttendanceStatus.equalsIgnoreCase("")||(AttendanceStatus.equalsIgnoreCase("enter")))){
                    AttendanceStatus = "enter";
                }else if(AttendanceStatus.equalsIgnoreCase("leave")){
                    AttendanceStatus = "leave";
                }

                Log.e("AttendanceStatus", AttendanceStatus+"..");


                try {
                    JSONObject obj = new JSONObject();

                    // A stored officer id that is not a number makes parseInt throw. The catch
                    // below only logs it, so no request is sent and the camera stays stopped.
                    obj.put("OfficerId", Integer.parseInt(userOfficerId));
                    obj.put("AttendanceMobileDateTime", dateTime);
                    obj.put("AttendanceStatus", AttendanceStatus);
                    obj.put("Latitude", s_lat);
                    obj.put("Longitude", s_longi);
                    obj.put("QRCode", strQRCodeScanResult);
                    obj.put("AttendanceImage", "");

                    // Concatenating with "" serializes the object to JSON text, for example
                    // {"OfficerId":12,"AttendanceStatus":"enter",…}, which becomes the single
                    // argument to doInBackground.
                    new AttandanceMarkAsynTask().execute(obj + "");

                } catch (Exception e) {
                    e.printStackTrace();


                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Inner class holding a reference to the activity. Its callbacks run on the main thread before
     * and after the background call.
     */
    public class AttandanceMarkAsynTask extends AsyncTask<String, String, String> {

        protected void onPreExecute() {

            super.onPreExecute();
            // The dialog is built once and kept in pd_1, so later submissions reuse it. It cannot
            // be cancelled, which blocks the screen until the response is handled.
            if (pd_1 == null) {
                pd_1 = new ProgressDialog(TrafficDutyChartActivity.this);
                pd_1.setMessage("Please wait...");
                pd_1.setIndeterminate(false);
                pd_1.setCancelable(false);
            }
            pd_1.show();
        }


        @Override
        protected String doInBackground(String... string) {

            String response = "";

            // Only the first argument is used, which is the JSON text passed by handleResult.
            String jsonString = string[0];

            Log.e("TrafficPointAttendanceMdl......", jsonString+"...");
            //Make request to API...

            response = CallApiForMarkAttandance(jsonString);

            return response;
        }


        protected void onPostExecute(String response) {
            //here your request response
            super.onPostExecute(response);
            // The dialog closes before parsing, so it also closes when the response cannot be
            // parsed.
            pd_1.dismiss();

            String str = response;

            Log.e("MARK ATTENDANCE in post MAIN ACTIVITY", str);


            try {

                // The response must contain string fields "Result" and "Msg".
                JSONObject jsonObject = new JSONObject(str);
                // getString throws when a field is absent. The catch below then only logs the
                // error, with no alert and no camera restart.
                String Result = jsonObject.getString("Result");
                String msg = jsonObject.getString("Msg");

                // "True" is matched ignoring case, but the "location" test below is
                // case-sensitive, so a message containing "Location" opens the thank-you screen.
                // This activity is not finished, so it stays below ThankYouActivity.
                if (Result.equalsIgnoreCase("True")) {

                    // A successful response whose message mentions "location" or refuses the
                    // point is treated as a rejection and shown in an alert instead of opening
                    // the thank-you screen.
                    if (msg.contains("location") || msg.equalsIgnoreCase("You are not able to mark attendance on this point")) {
                        CommonFunction.AlertBox(msg, TrafficDutyChartActivity.this);
                        scanAgain();
                    } else {
                        Intent i = new Intent(TrafficDutyChartActivity.this, ThankYouActivity.class);
                        i.putExtra("msg",msg);
                        startActivity(i);

                    }
                } else if (Result.equalsIgnoreCase("False")) {
                    CommonFunction.AlertBox(msg, TrafficDutyChartActivity.this);
                    scanAgain();
                } else if (Result.equalsIgnoreCase("No Record Found")) {

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public String CallApiForMarkAttandance(String attendanceJson) {

        // Builds one SOAP 1.1 request whose single property, TrafficPointAttendanceMdl, carries
        // the whole JSON string. It returns the reply's text, which onPostExecute parses as JSON.
        String resTxt = null;
        String NAMESPACE = UrlUtil.NAMESPACE_ATTANDANCE;
        String METHOD_NAME = UrlUtil.METHOD_NAME_MARK_ATTANDANCE;
        String URL = UrlUtil.URL_ATTANDANCE;
        String SOAP_ACTION = UrlUtil.SOAP_ACTION_MARK_ATTANDANCE;

        /**
         * SoapObject
         */
        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

        PropertyInfo attendanceInfo = new PropertyInfo();
        attendanceInfo.setName("TrafficPointAttendanceMdl");
        attendanceInfo.setValue(attendanceJson);
        request.addProperty(attendanceInfo);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // Tells ksoap2 to encode the envelope the way .NET web services expect.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
        /**
         * call webservice
         */
        try {
            androidHttpTransport.call(SOAP_ACTION, envelope);
            // The reply is expected to be a single primitive, whose string form is the JSON text.
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();

            resTxt = response.toString();

            return resTxt;

        } catch (IOException e) {
            Log.e("IOException", e.toString());
        } catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());
        }

        // This return is reached only after an IOException or an XmlPullParserException; it is
        // shown as a refusal.
        return "{\"Result\":\"False\",\"Msg\":\"Please Try Again\"}";
    }


}
