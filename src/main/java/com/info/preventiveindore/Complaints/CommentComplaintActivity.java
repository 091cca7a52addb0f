/*
 * Shows the comments on one complaint and lets the user add a comment, optionally with a cropped
 * photo. On start it reads the complaint id from the launching intent and the login id from shared
 * preferences, then GetCommentAsynTask fetches the list over SOAP and fills the RecyclerView.
 * Submitting either calls AddCommentAsynTask directly or, when a photo was prepared, first runs
 * FileUploadTask and adds the comment only after the upload replies OK. Photos come from the
 * camera or a content picker and pass through UCrop. The shared field s_profileImagename carries
 * the chosen file name from the result callbacks to the upload and the comment call, and a
 * successful add clears it and reloads the list.
 */
package com.info.preventiveindore.Complaints;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.info.preventiveindore.R;
import com.info.preventiveindore.adapter.GetCommentAdapter;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.CustomMultiPartEntity;
import com.info.preventiveindore.commonFunction.ParameterUtils;
import com.info.preventiveindore.commonFunction.SharedPreferencesUtility;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.info.preventiveindore.dto.CommentDto;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class CommentComplaintActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * ComplaintId comes from the intent extra and LoginId from shared preferences; both are sent
     * with every comment request.
     */
    String ComplaintId = "", LoginId = "";
    Context context;
    private RecyclerView recyclerView;
    GetCommentAdapter adapter;
    LinearLayoutManager recyclerViewLayoutManager;
    private Button btn_submit;
    LinearLayout ll_send, linear_bottom, linear_parent;
    EditText edt_comment;
    TextView txt_no_record;
    String str_comment;
    /**
     * pd serves the list fetch and pd1 the add call; each is built on first use and reused by
     * every later task of that kind.
     */
    private ProgressDialog pd, pd1;
    private ImageView iv_comment;

    //Image Setting
    Dialog camera_dialog;
    /**
     * profileImageName names the file a capture or pick writes to; s_profileImagename is copied
     * from it once a picture is ready and is what gets uploaded and sent as CommentPhoto, with the
     * empty string meaning no photo.
     */
    String profileImageName = "", s_profileImagename = "", imagePATH = "", croppedImageName;
    /**
     * Request codes that let onActivityResult tell a camera result from a picker result.
     */
    public static final int REQUEST_Camera_ACTIVITY_CODE = 147;
    public static final int REQUEST_Gallery_ACTIVITY_CODE = 148;
    Bitmap bitmap, bitmapFromG;
    ImageView imageView_camera, image_gallery;
    LinearLayout ll_camera, ll_gallery, ll2;
    Uri imageUri, sourceUri, destinationUri, resultUri;
    boolean isImageAvailable = false;
    int screen_width;
    /**
     * Absolute path of each cropped image saved while this activity lives, one entry per
     * successful crop.
     */
    ArrayList<String> tempPathImageName = new ArrayList<>();

    /**
     * Replaced by the list parsed from each successful fetch; the adapter is rebuilt around the
     * new list each time.
     */
    List<CommentDto.ComplaintComment> commentList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_complaint);
        ComplaintId=getIntent().getStringExtra("ComplaintId");
        LoginId= SharedPreferencesUtility.getSharedPreference(CommentComplaintActivity.this,SharedPreferencesUtility.LoginId);
        Log.e("ComplaintId",ComplaintId);
        Log.e("LoginId",LoginId);
        // Keeps the keyboard hidden when the screen opens, so the comment list is visible first.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        context=this;
        // init must run after setContentView, because it looks up the views of that layout.
        init();
        setToolbar();
    }
    private void init() {
        edt_comment=findViewById(R.id.edt_comment);
        ll_send=findViewById(R.id.ll_send);
        ll_send.setOnClickListener(this);
        btn_submit=findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
        txt_no_record = findViewById(R.id.txt_no_record);
        linear_bottom = findViewById(R.id.linear_bottom);
        linear_parent = findViewById(R.id.linear_parent);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerViewLayoutManager = new LinearLayoutManager(CommentComplaintActivity.this);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        iv_comment=(ImageView)findViewById(R.id.iv_comment);
        iv_comment.setOnClickListener(this);
        // Without a connection nothing is fetched and the layout stays as inflated, with no
        // message shown.
        if (CommonFunction.haveInternet(getApplicationContext())) {
            commentList.clear();
            new GetCommentAsynTask().execute(ComplaintId);
        }

    }
    /**
     * it is method to set on app toolbar
     * */
    private void setToolbar() {
        final Toolbar toolBar = (Toolbar) findViewById(R.id.toolbar);
        toolBar.setTitle("Comment");
        setSupportActionBar(toolBar);
        toolBar.setTitleTextColor(CommentComplaintActivity.this.getResources().getColor(R.color.white));
        toolBar.setNavigationIcon(R.drawable.back_icon);
        // The toolbar's back arrow behaves like the system back key.
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommentComplaintActivity.this.onBackPressed();
            }
        });
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                try {
                    // str_comment keeps the typed text after the field is cleared, because
                    // FileUploadTask reads it later when it chains the add call.
                    str_comment=edt_comment.getText().toString();
                    if(!str_comment.equalsIgnoreCase("")){
                        // With no connection the tap is ignored and the typed text stays in the
                        // field.
                        if (CommonFunction.haveInternet(getApplicationContext())) {
                           edt_comment.setText("");
                            commentList = new ArrayList<>();
                            // An empty s_profileImagename means no picture was prepared, so the
                            // comment goes out with an empty CommentPhoto; otherwise the file is
                            // uploaded first and FileUploadTask sends the comment after it
                            // succeeds.
                            if(s_profileImagename.equalsIgnoreCase("")) {
                            { new AddCommentAsynTask().execute(ComplaintId, str_comment, LoginId, ""); }
                            }else{
                                new FileUploadTask().execute(s_profileImagename);
                            }
                        }
                    }else{
                        // Blank text is rejected with an alert, and nothing is sent even when a
                        // photo is attached.
                        CommonFunction.AlertBox("Please enter comment",CommentComplaintActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.iv_comment:
                cameraGallery_chooserDialog();

                break;
        }
    }
    public void cameraGallery_chooserDialog() {
        // Builds a fresh title-less dialog each time the photo icon is tapped; its two rows start
        // the camera or the picker.
        camera_dialog = new Dialog(CommentComplaintActivity.this);
        camera_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        camera_dialog.setContentView(R.layout.camera_chooser);
        camera_dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        ll_camera = (LinearLayout) camera_dialog.findViewById(R.id.ll_camera);
        ll_gallery = (LinearLayout) camera_dialog.findViewById(R.id.ll_gallery);
        imageView_camera = (ImageView) camera_dialog.findViewById(R.id.imageView_camera);
        image_gallery = (ImageView) camera_dialog.findViewById(R.id.image_gallery);

        ll_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both choices are refused with a toast when CommonFunction.isSdPresent reports no
                // card; the dialog closes either way.
                if(CommonFunction.isSdPresent()){
                    TacPicture();
                }else{
                    Toast.makeText(CommentComplaintActivity.this,"SdCard Not Present", Toast.LENGTH_SHORT).show();
                }
                camera_dialog.dismiss();
            }
        });

        ll_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CommonFunction.isSdPresent()){
                    pickImage();
                }else{
                    Toast.makeText(CommentComplaintActivity.this,"SdCard Not Present", Toast.LENGTH_SHORT).show();
                }
                camera_dialog.dismiss();
            }
        });
        camera_dialog.show();
    }
    public void TacPicture() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // A new name is generated for every capture and kept in profileImageName, because
        // onActivityResult rebuilds the file location from it to find the saved photo.
        profileImageName = "";
        profileImageName = CommonFunction.CreateImageName();
        Log.e("profileImageName", "profileImageName" + profileImageName);

        File imageFile = CommonFunction.getFileLocation(CommentComplaintActivity.this, profileImageName);

        // From Lollipop on the output file is shared through the FileProvider
        int SDK_INT = android.os.Build.VERSION.SDK_INT;
        boolean isFileProviderSupported = false;

        // API 21 and above get a content URI from FileProvider, whose authority string has to
        // match the provider declared for the app; older versions receive a plain file URI.
        if (SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            isFileProviderSupported = false;
        } else {
            isFileProviderSupported = true;
        }

        Uri photoURI;
        if (isFileProviderSupported) {
            photoURI = FileProvider.getUriForFile(CommentComplaintActivity.this,
                    "com.info.preventiveindore.provider",
                    imageFile);
        } else {
            photoURI = Uri.fromFile(imageFile);
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // 1024 * 1024 gives 1048576 bytes, passed to the camera app as a string.
        int size = 1024 * 1024;//1MB
        String sizeInMB = Integer.toString(size);
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, sizeInMB);

        startActivityForResult(intent, REQUEST_Camera_ACTIVITY_CODE);


    }
    public void pickImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // CATEGORY_OPENABLE limits the picker to items that can be opened as a stream, which
        // decodeUri needs.
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        startActivityForResult(intent, REQUEST_Gallery_ACTIVITY_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results for the camera, the picker and UCrop all arrive here; the first block handles
        // the camera, the picker and any other request code, and the crop result is checked
        // separately afterwards.
        super.onActivityResult(requestCode, resultCode, data);

        try {
            if (requestCode == REQUEST_Camera_ACTIVITY_CODE) {
                try {
                    // The camera wrote straight to the file named by profileImageName, so that
                    // file is the crop source and the crop output goes to a file of the same name
                    // in the cache directory.
                    if (resultCode == Activity.RESULT_OK) {
                        isImageAvailable = true;
                        Toast.makeText(CommentComplaintActivity.this, "Picture is taken", Toast.LENGTH_SHORT);

                        File f1 = CommonFunction.getFileLocation(CommentComplaintActivity.this, profileImageName);
                        String path = f1.getAbsolutePath();
                        sourceUri = Uri.parse(new File("file://" + path).toString());
                        destinationUri = Uri.fromFile(new File(getCacheDir(), profileImageName));
                        // From here on this name is the one later uploaded and sent with the
                        // comment.
                        s_profileImagename = profileImageName;

                        Log.e("Camera Image Path........", profileImageName);
                        Log.e("sourceUri_in_camera>>>", "" + sourceUri);
                        Log.e("destinationUri_in_camera>>>", "" + destinationUri);
                        Log.e("Image Name_in_camera>>>", "" + s_profileImagename);
                        // Crops to a square; the result comes back with UCrop.REQUEST_CROP and is
                        // handled by handleCrop below.
                        UCrop.of(sourceUri, destinationUri)
                                .withAspectRatio(1, 1)
                                .withMaxResultSize(screen_width - 50, screen_width - 50)
                                .start(CommentComplaintActivity.this);
                    }
                } catch (Exception e) {
                    Log.e("exception....", e.toString());
                }

            } else {
                if (requestCode == REQUEST_Gallery_ACTIVITY_CODE) {

                    if (resultCode == Activity.RESULT_OK) {
                        isImageAvailable = true;
                        Toast.makeText(CommentComplaintActivity.this, "Picture is Selected", Toast.LENGTH_SHORT).show();

                        // The picked image is decoded at reduced size and saved under a new
                        // generated name, so UCrop works from a local copy instead of the picker's
                        // URI.
                        imageUri = data.getData();

                        try {
                            Bitmap galleryBitmap = decodeUri(imageUri);

                            profileImageName = CommonFunction.CreateImageName();
                            s_profileImagename = profileImageName;

                            File dir = CommonFunction.getFileLocation(
                                    CommentComplaintActivity.this, profileImageName);
                            imagePATH = dir.getAbsolutePath();
                            CommonFunction.saveBitmap(galleryBitmap, CommentComplaintActivity.this, profileImageName);

                            String path = imagePATH;
                            sourceUri = Uri.parse(new File("file://" + path).toString());
                            destinationUri = Uri.fromFile(new File(getCacheDir(), profileImageName));

                            Log.e("Gallery Image Path........", profileImageName);
                            Log.e("sourceUri_in_Gallery>>>", "" + sourceUri);
                            Log.e("destinationUri_in_Gallery>>>", "" + destinationUri);
                            Log.e("Image Name_in_Gallery>>>", "" + s_profileImagename);

                            UCrop.of(sourceUri, destinationUri)
                                    .withAspectRatio(1, 1)
                                    .withMaxResultSize(screen_width - 50, screen_width - 50)
                                    .start(CommentComplaintActivity.this);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    // Reached for request codes other than camera and picker, such as a cancelled
                    // crop; the preview is reset only when profileImageName is null.
                    if (resultCode == Activity.RESULT_CANCELED) {
                        Log.e("Exception result", "RESULT_CANCELED");

                        if (profileImageName == null) {
                            profileImageName = "";
                            iv_comment.setImageResource(R.drawable.noimage);
                        }
                    }
                }
            }
            // Checked for every result after the branches above; a crop error is only logged.
            if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
                final Uri resultUri = UCrop.getOutput(data);
                Log.e("resultUri>>>>>>", "" + resultUri);
                handleCrop(resultCode, data);
            } else if (resultCode == UCrop.RESULT_ERROR) {
                final Throwable cropError = UCrop.getError(data);
                Log.e("Exception result", "" + cropError);
            }

        } catch (Exception e) {
            // Any failure while handling a result, including a null data intent from the picker,
            // is logged and the activity keeps its previous state.
            Log.e("Exception ", "" + e);
        }

    }
    private void handleCrop(int resultCode, Intent data) {
        // The output URI points to the cache file named after profileImageName, so
        // croppedImageName equals that name and the cropped bitmap is saved under the same name
        // that s_profileImagename holds for the upload.
        if (resultCode == RESULT_OK) {
            resultUri = UCrop.getOutput(data);
            Log.e("resultUriAfterCrop>>>", "" + resultUri);
            // Shows the cropped picture in the photo icon as a preview before sending.
            iv_comment.setImageURI(resultUri);

            Uri u = Uri.parse(resultUri.toString());
            File f = new File("" + u);
            croppedImageName = f.getName().toString();
            Log.e("imgAfterCrop>>>", "" + croppedImageName);

            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                CommonFunction.saveBitmap(bitmap, CommentComplaintActivity.this, croppedImageName);
                File f1 = CommonFunction.getFileLocation(CommentComplaintActivity.this, croppedImageName);
                String path = f1.getAbsolutePath();
                Log.e("SavedImageImg_Path>>>", "" + path);
                imagePATH = path;
                tempPathImageName.add(path);
                isImageAvailable = true;

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            isImageAvailable = false;
            Toast.makeText(CommentComplaintActivity.this, UCrop.getError(data).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Reads the image twice: first only its bounds, then the pixels with a power-of-two
     * inSampleSize that keeps both sides at or above 800. For a 3200 x 2400 image the loop halves
     * once to 1600 x 1200 with scale 2, then stops because 1200 / 2 = 600 is under 800, so the
     * image decodes at about 1600 x 1200. An image whose shorter side is under 1600 keeps scale 1.
     */
    private Bitmap decodeUri(Uri selectedImage) throws FileNotFoundException {

        // Decode image size
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(CommentComplaintActivity.this.getContentResolver().openInputStream(selectedImage), null, o);

        // The new size we want to scale to
        final int REQUIRED_SIZE = 800;

        // Find the correct scale value. It should be the power of 2.
        int width_tmp = o.outWidth, height_tmp = o.outHeight;
        int scale = 1;
        while (true) {
            // Stops as soon as either dimension would fall below REQUIRED_SIZE, so the shorter
            // side decides the scale.
            if (width_tmp / 2 < REQUIRED_SIZE || (height_tmp / 2) < REQUIRED_SIZE) {
                break;
            }
            width_tmp /= 2;
            height_tmp /= 2;
            scale *= 2;
        }

        // Decode with inSampleSize
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = scale;
        return BitmapFactory.decodeStream(CommentComplaintActivity.this.getContentResolver().openInputStream(selectedImage), null, o2);
    }

    /**
     * Uploads the prepared photo as a multipart POST and, when the server replies OK, starts
     * AddCommentAsynTask with the file name as CommentPhoto.
     */
    class FileUploadTask extends AsyncTask<String, Integer, String> {

        private ProgressDialog dialog;
        long totalSize;
        /**
         * pd_new belongs to each task instance, so a new dialog is built for every upload.
         */
        ProgressDialog pd_new;
        @Override
        protected void onPreExecute() {

            if (pd_new == null) {
                pd_new = new ProgressDialog(CommentComplaintActivity.this);
                pd_new.setMessage("Please wait...");
                pd_new.setIndeterminate(false);
                pd_new.setCancelable(false);
            }
            pd_new.show();

        }

        @Override
        protected String doInBackground(String... params) {
            String responseString = "fail";

            // The file sent is looked up by s_profileImagename; imagePATH only decides whether an
            // upload is tried at all.
            if (imagePATH != null) {
                responseString = uploadImage(s_profileImagename);
            } else {
                Log.e("Image is blank", "...");
            }
            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            try {

                pd_new.dismiss();

                Log.e("image resp ..", "" + result);

                // Only a body equal to OK, ignoring case, counts as success; a null result from a
                // failed request or any other reply shows a retry toast and leaves
                // s_profileImagename set for another attempt.
                if (result != null && result.equalsIgnoreCase("OK")) {

                    { new AddCommentAsynTask().execute(ComplaintId, str_comment, LoginId, s_profileImagename); }
                } else {
                    Toast.makeText(CommentComplaintActivity.this, "Please try again...", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Log.e("exc..", e.toString());
            }
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
        }

        /**
         * Returns the raw response body, or null when building or sending the request throws.
         */
        public String uploadImage(String profileImageName) {
            String responseString = null;
            // create a new http  client
            HttpClient httpclient = new DefaultHttpClient();
            // create a new context
            HttpContext localContext = new BasicHttpContext();

            // create a new post url.
            HttpPost httpPost = new HttpPost(UrlUtil.UPLOAD_CRIMINAL_IMAGE);
            Log.e("image...", "upload image url.." + UrlUtil.UPLOAD_CRIMINAL_IMAGE);
            try {
                // initialize our customMultiPartEntity entity
                CustomMultiPartEntity customMultiPartEntity = new CustomMultiPartEntity(new CustomMultiPartEntity.ProgressListener() {
                    @Override
                    public void transferred(long num) {
                        // Turns bytes written into a percentage of the whole entity, for example
                        // 512 of 2048 bytes gives 25; onProgressUpdate above does nothing with
                        // these values.
                        publishProgress((int) ((num / (float) totalSize) * 100));
                    }
                });

                // get image from file path
                File sourceFile = CommonFunction.getFileLocation(CommentComplaintActivity.this.getApplicationContext(), profileImageName);

                // Adding file data to http customMultiPartEntity entity
                customMultiPartEntity.addPart("uploaded_file", new FileBody(sourceFile));
                // Making server call
                totalSize = customMultiPartEntity.getContentLength();
                // The file travels in a part named uploaded_file, and totalSize is read before the
                // request is sent so the progress callback has a divisor during the transfer.
                httpPost.setEntity(customMultiPartEntity);

                HttpResponse response = httpclient.execute(httpPost, localContext);
                HttpEntity r_entity = response.getEntity();
                responseString = EntityUtils.toString(r_entity);
                Log.e("ImageCommRESP>>>", responseString);

            } catch (Exception e) {
                // something went wrong. connection with customMultiPartEntity server problem
                Log.e("ExceptionImageComm", e.toString());
            }

            return responseString;
        }

    }
    /**
     * Sends one comment over SOAP on a background thread; the parameters are complaint id, text,
     * login id and photo file name, in that order.
     */
    public class AddCommentAsynTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd1 == null) {
                pd1 = new ProgressDialog(CommentComplaintActivity.this);
                pd1.setMessage("Please wait...");
                pd1.setIndeterminate(false);
                pd1.setCancelable(false);
            }
            pd1.show();

        }


        @Override
        protected String doInBackground(String... params) {

            return CallApiAddComment(params[0],params[1],params[2],params[3]);

        }

        @Override
        protected void onPostExecute(String response) {

            super.onPostExecute(response);
            Log.e("RESA afte comment adddd", "" + response);
            pd1.dismiss();

            // A reply containing True clears the pending photo, resets the preview and reloads the
            // list; one containing False, or the fallback text returned on a network or parse
            // error, only shows a toast.
            if(response.trim().contains("True")) {
s_profileImagename="";
                iv_comment.setImageResource(R.drawable.noimage);
                if (CommonFunction.haveInternet(getApplicationContext())) {
                    getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    commentList.clear();

                    new GetCommentAsynTask().execute(ComplaintId);
                }
            }else if(response.trim().contains("False")){
                Toast.makeText(CommentComplaintActivity.this,"Something went wrong",Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(CommentComplaintActivity.this,"Please Try Again",Toast.LENGTH_SHORT).show();
            }

        }
        /**
         * Builds a .NET-style SOAP 1.1 request with four named properties and waits up to 60000
         * ms, that is 60 seconds.
         */
        public String CallApiAddComment(String ComplaintId,String Comment,String LoginId,String CommentPhoto){
            String SOAP_ACTION = UrlUtil.SOAP_ACTION_ADD_COMPLIANT_COMMENT_PHOTO;
            String METHOD_NAME = UrlUtil.METHOD_NAME_ADD_COMPLIANT_COMMENT_PHOTO;
            String NAMESPACE = UrlUtil.NAMESPACE;
            String URL = UrlUtil.URL;
            int TimeOut=60000;

            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

            PropertyInfo ComplaintId_PI = new PropertyInfo();
            ComplaintId_PI.setName("ComplaintId");
            ComplaintId_PI.setValue(ComplaintId);
            request.addProperty(ComplaintId_PI);

            PropertyInfo Comment_PI = new PropertyInfo();
            Comment_PI.setName("Comment");
            Comment_PI.setValue(Comment);
            request.addProperty(Comment_PI);

            PropertyInfo LoginId_PI = new PropertyInfo();
            LoginId_PI.setName("LoginId");
            LoginId_PI.setValue(LoginId);
            request.addProperty(LoginId_PI);


            PropertyInfo CommentPhoto_PI = new PropertyInfo();
            CommentPhoto_PI.setName("CommentPhoto");
            CommentPhoto_PI.setValue(CommentPhoto);
            request.addProperty(CommentPhoto_PI);

            Log.e("request",""+request);


            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;

            SoapPrimitive PrimetivesoapPrimitive = null;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(URL, TimeOut);

            try {
                androidHttpTransport.call(SOAP_ACTION, envelope);
                // The reply is read as a single primitive whose text is returned as is; callers
                // only search it for True or False.
                PrimetivesoapPrimitive = (SoapPrimitive) envelope.getResponse();
                return PrimetivesoapPrimitive.toString();
            } catch (IOException e) {
                Log.e("IOException",e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception",e.toString());
            }

            // Returned when the call fails with an I/O or XML parsing error; it contains neither
            // True nor False, so callers fall through to their retry toast.
            return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";

        }

    }
    /**
     * Fetches all comments of one complaint and switches the screen between the list and the
     * no-record message.
     */
    public class GetCommentAsynTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd == null) {
                pd = new ProgressDialog(CommentComplaintActivity.this);
                pd.setMessage("Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();

        }


        @Override
        protected String doInBackground(String... params) {

            return CallApiGetComment(params[0]);

        }

        @Override
        protected void onPostExecute(String response) {

            super.onPostExecute(response);
            Log.e("RESA", "" + response);
            pd.dismiss();

            // A True reply is parsed by Gson into CommentDto and its ComplaintComment list becomes
            // commentList; an empty list is shown the same way as a False reply.
            if(response.trim().contains("True")) {
                String c = response.toString();
                Gson gson = new Gson();
                CommentDto logDD = gson.fromJson(c, CommentDto.class);
                commentList = logDD.getComplaintComment();
                Log.e("commentLIST SIZE", "" + commentList.size());
                if (commentList.size() > 0) {
                    linear_bottom.setVisibility(View.GONE);
                    linear_parent.setVisibility(View.VISIBLE);
                    // A new adapter is set on every successful fetch, so the list always matches
                    // the latest reply.
                    adapter = new GetCommentAdapter(CommentComplaintActivity.this,commentList);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                } else {
                    linear_parent.setVisibility(View.GONE);
                    linear_bottom.setVisibility(View.VISIBLE);
                    txt_no_record.setVisibility(View.VISIBLE);
                }
            }else if(response.trim().contains("False")){
                linear_parent.setVisibility(View.GONE);
                linear_bottom.setVisibility(View.VISIBLE);
                txt_no_record.setVisibility(View.VISIBLE);
            }else{
                // Fallback or unexpected replies leave the current views as they are and only show
                // a toast.
                Toast.makeText(CommentComplaintActivity.this,"Please Try Again",Toast.LENGTH_SHORT).show();
            }

        }
        /**
         * Same envelope and timeout as the add call, with a single property whose name is taken
         * from ParameterUtils.ComplaintId.
         */
        public String CallApiGetComment(String ParameterName){
            String SOAP_ACTION = UrlUtil.SOAP_ACTION_GET_COMPLIANT_COMMENT;
            String METHOD_NAME = UrlUtil.METHOD_NAME_GET_COMPLIANT_COMMENT;
            String NAMESPACE = UrlUtil.NAMESPACE;
            String URL = UrlUtil.URL;
            int TimeOut=60000;

            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

            PropertyInfo ComplaintId_PI = new PropertyInfo();
            ComplaintId_PI.setName(ParameterUtils.ComplaintId);
            ComplaintId_PI.setValue(ParameterName);
            request.addProperty(ComplaintId_PI);

            Log.e("request",""+request);


            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;

            SoapPrimitive PrimetivesoapPrimitive = null;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(URL, TimeOut);

            try {
                androidHttpTransport.call(SOAP_ACTION, envelope);
                PrimetivesoapPrimitive = (SoapPrimitive) envelope.getResponse();
                return PrimetivesoapPrimitive.toString();
            } catch (IOException e) {
                Log.e("IOException",e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception",e.toString());
            }

            return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";

        }

    }
}
