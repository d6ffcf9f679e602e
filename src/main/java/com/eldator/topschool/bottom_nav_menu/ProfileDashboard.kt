/*
 * Shows a student's profile fetched from a web service and lets the user register email addresses
 * and upload photos of the father, mother and student. onCreateView reads the user id, derives the
 * school id and URL key, binds views, wires listeners and starts the profile fetch; the reply
 * fills the views, swaps upload labels for change labels and locks emails already on file. A photo
 * pick runs selectImage, the launcher callback and showImage, which resolves the Uri to a local
 * file and starts uploadStudProfilePic. Each network call is an AsyncTask that shows a
 * non-cancelable spinner, stores the reply in its response field in the background and parses it
 * in onPostExecute.
 */
package com.eldator.topschool.bottom_nav_menu

import com.eldator.services.WebService
import android.app.Activity
import android.app.ProgressDialog
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.github.drjacky.imagepicker.ImagePicker
import com.github.drjacky.imagepicker.constant.ImageProvider
import com.eldator.constants.Constants
import com.eldator.services.WebServiceComunicator
import com.eldator.topschool.R
import com.eldator.topschool.assignment.FileUtil
import com.eldator.topschool.configuration.ConfigBean
import com.eldator.topschool.configuration.ConfigHelper
import com.eldator.utility.Utility

import java.io.File
import java.io.FileInputStream
import java.lang.ref.WeakReference

import org.json.JSONException
import org.json.JSONObject

class ProfileDashboard : Fragment() {
    lateinit var imageView: ImageView
    lateinit var txtName: TextView
    lateinit var txtClass: TextView
    lateinit var txtDiv: TextView
    lateinit var txtBatch: TextView
    lateinit var txtDOB: TextView
    lateinit var txtAddLine1: TextView
    lateinit var txtAddLine2: TextView
    lateinit var txtCity: TextView
    lateinit var txtState: TextView
    lateinit var txtPin: TextView
    lateinit var txtFatherNumber: TextView
    lateinit var txtMotherNumber: TextView
    lateinit var txtFatherName: TextView
    lateinit var txtMotherName: TextView
    lateinit var txtWebLogin: TextView
    lateinit var txtUserName: TextView
    /**
     * Avatar name ("Father", "Mother" or "Student") the picker was last opened for; the launcher
     * callback reads it because the activity result carries no such value.
     */
    private var selectedAvatar: String? = null
    lateinit var txtFatherPic: TextView
    lateinit var txtMotherPic: TextView
    lateinit var txtStudentPic: TextView
    lateinit var txtChangeFatherPic: TextView
    lateinit var txtChangeMotherPic: TextView
    lateinit var txtChangeStudentPic: TextView
    lateinit var edtFatherMailId: EditText
    lateinit var edtMotherMailId: EditText
    lateinit var edtStudentMailId: EditText
    lateinit var cbStudent: CheckBox
    lateinit var cbMother: CheckBox
    lateinit var cbFather: CheckBox
    lateinit var imgFather: ImageView
    lateinit var imgMother: ImageView
    lateinit var imgStudent: ImageView
    /**
     * Taken from the "USER_ID" argument and keeps its initial value when the fragment has no
     * arguments; it is passed to every web call and config lookup.
     */
    var userId: String? = ""
    /**
     * School id that Utility looks up for userId; it is sent with the profile, photo and email
     * requests.
     */
    var sid: String? = ""
    lateinit var configHelper: ConfigHelper
    /**
     * Value of the per-user school URL key record, used as the subdomain of strSchoolUrl.
     */
    var strUrlKey: String? = ""
    var strSchoolUrl = ""
    /**
     * Written only by getProfileDetails; it points weakly at that task's spinner, so the reference
     * does not keep the dialog alive.
     */
    var dialogRefrence: WeakReference<ProgressDialog>? = null
    /**
     * Local path of the last picked photo. showImage sets it before the upload starts, and a
     * parsable upload reply clears it whether or not the upload succeeded.
     */
    var strImagePath = ""
    var strAvatarName = ""

    /**
     * Placeholder until onCreateView replaces it with the stored record for this user.
     */
    var configBeanUrlKey: ConfigBean = ConfigBean()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_profile_dashboard, container, false)

        // Without arguments, userId keeps its initial value and sid is never looked up, so sid
        // also stays at its initial value.
        val bundle = arguments
        if (bundle != null) {
            userId = bundle.getString("USER_ID")
            sid = Utility.getSchoolIdDetails(activity, userId)
        }

        configHelper = ConfigHelper(activity)
        // The record key is the user id, an underscore and the SCHOOL_URL_KEY_INFO constant. The
        // !! throws if no such record exists, so the view is never created.
        configBeanUrlKey =
            configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.SCHOOL_URL_KEY_INFO)!!

        strUrlKey = configBeanUrlKey.value

        imageView = view.findViewById(R.id.profileStudentImage)
        txtName = view.findViewById(R.id.profileStudentName)
        txtClass = view.findViewById(R.id.profileStudentClass)
        txtDiv = view.findViewById(R.id.profileStudentDiv)
        txtBatch = view.findViewById(R.id.profileStudentBatch)
        txtDOB = view.findViewById(R.id.profileStudentDOB)
        txtAddLine1 = view.findViewById(R.id.profileStudentAddLine1)
        txtAddLine2 = view.findViewById(R.id.profileStudentAddLine2)
        txtCity = view.findViewById(R.id.profileStudentCity)
        txtState = view.findViewById(R.id.profileStudentState)
        txtPin = view.findViewById(R.id.profileStudentPin)
        txtFatherNumber = view.findViewById(R.id.profileStudentFatherNumber)
        txtMotherNumber = view.findViewById(R.id.profileStudentMotherNumber)
        txtUserName = view.findViewById(R.id.profileStudentUserName)
        txtWebLogin = view.findViewById(R.id.profileStudentWebLogin)
        txtFatherName = view.findViewById(R.id.profileStudentFatherName)

        txtMotherName = view.findViewById(R.id.profileStudentMotherName)

        txtMotherName = view.findViewById(R.id.profileStudentMotherName)

        txtUserName.text = Utility.getUserNameFromUserid(activity, userId)
        // For a key such as demo, this yields the demo subdomain of the portal host with a
        // trailing slash; the web login label both shows and opens this same string.
        strSchoolUrl = "https://$strUrlKey.school-portal.example/"
        txtWebLogin.text = strSchoolUrl

        txtFatherPic = view.findViewById(R.id.txtFatherPic)
        txtMotherPic = view.findViewById(R.id.txtMotherPic)
        txtStudentPic = view.findViewById(R.id.txtStudentPic)

        txtChangeFatherPic = view.findViewById(R.id.txtChangeFatherPic)
        txtChangeMotherPic = view.findViewById(R.id.txtChangeMotherPic)
        txtChangeStudentPic = view.findViewById(R.id.txtChangeStudentPic)

        edtStudentMailId = view.findViewById(R.id.edtStudentMailId)
        edtMotherMailId = view.findViewById(R.id.edtMotherMailId)
        edtFatherMailId = view.findViewById(R.id.edtFatherMailId)
        cbStudent = view.findViewById(R.id.checkboxStudent)
        cbMother = view.findViewById(R.id.checkboxMother)
        cbFather = view.findViewById(R.id.checkboxFather)

        // A click has already toggled the box; the listener overrides that. The box stays checked
        // only when the trimmed address passes Utility.isValid and the upload starts, so an
        // invalid address never stays ticked.
        cbStudent.setOnClickListener {
            val mailId = edtStudentMailId.text.toString().trim()
            if (Utility.isValid(mailId)) {
                cbStudent.isChecked = true
                // On a success reply, uploadEmailId disables this field and hides the box;
                // otherwise both stay usable for another try.
                uploadEmailId(userId, mailId, "student", sid).execute()
            } else {
                cbStudent.isChecked = false
                Toast.makeText(activity, "Please enter valid email id", Toast.LENGTH_SHORT).show()

            }
        }
        cbMother.setOnClickListener {
            val mailId = edtMotherMailId.text.toString().trim()
            if (Utility.isValid(mailId)) {
                cbMother.isChecked = true
                uploadEmailId(userId, mailId, "mother", sid).execute()
            } else {
                cbMother.isChecked = false
                Toast.makeText(activity, "Please enter valid email id", Toast.LENGTH_SHORT).show()

            }
        }
        cbFather.setOnClickListener {
            val mailId = edtFatherMailId.text.toString().trim()
            if (Utility.isValid(mailId)) {
                cbFather.isChecked = true
                uploadEmailId(userId, mailId, "father", sid).execute()
            } else {
                cbFather.isChecked = false
                Toast.makeText(activity, "Please enter valid email id", Toast.LENGTH_SHORT).show()
            }
        }

        imgFather = view.findViewById(R.id.imgFather)
        imgMother = view.findViewById(R.id.imgMother)
        imgStudent = view.findViewById(R.id.imgStudent)

        // The browser activity is started in a new task instead of this app's task.
        txtWebLogin.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(strSchoolUrl))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }

        // The profile is fetched once per view creation, and only when Utility reports
        // connectivity. Offline, the views keep their layout defaults and only a toast is shown.
        if (Utility.isConnectingToInternet(activity)) {
            getProfileDetails(userId, sid).execute()
        } else {
            Toast.makeText(activity, "Check Internet Connection", Toast.LENGTH_SHORT).show()
        }

        // Each person has an upload label and a change label, both wired to the same picker. The
        // profile reply and the upload reply decide which of the two is visible.
        txtChangeFatherPic.setOnClickListener {
            selectImage(userId, "Father")
        }

        txtChangeMotherPic.setOnClickListener {
            selectImage(userId, "Mother")
        }

        txtChangeStudentPic.setOnClickListener {
            selectImage(userId, "Student")
        }

        txtFatherPic.setOnClickListener {
            selectImage(userId, "Father")
        }

        txtMotherPic.setOnClickListener {
            selectImage(userId, "Mother")
        }

        txtStudentPic.setOnClickListener {
            selectImage(userId, "Student")
        }


        return view
    }

    /**
     * Records the avatar name before launching, since the result callback cannot tell which person
     * the picker was opened for.
     */
    private fun selectImage(userId: String?, avatarName: String) {
        selectedAvatar = avatarName
        // The picker crops to a square, offers both providers, scales the result to at most 1024
        // by 1024 and hands its intent to launcher.
        ImagePicker.with(requireActivity())
            .cropSquare()
            .provider(ImageProvider.BOTH)
            .maxResultSize(1024, 1024, true)
            .createIntentFromDialog { launcher.launch(it) }

    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed and before it is created, as registerForActivityResult requires.
     */
    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val resultCode: Int = result.resultCode
        val data: Intent? = result.data
        // A cancelled or failed pick does nothing, so selectedAvatar and the current images are
        // left as they were.
        if (resultCode == Activity.RESULT_OK) {
            val fileUri: Uri? = data!!.data
            showImage(fileUri, selectedAvatar)
        }
    }

    /**
     * Any failure here ends in the same toast with no upload started. This includes a Uri that
     * getFile cannot turn into a local file, which makes FileInputStream fail, and a null avatar
     * name.
     */
    private fun showImage(uri: Uri?, avatarName: String?) {
        try {
            val file = getFile(activity, uri)
            val bitmap = BitmapFactory.decodeStream(FileInputStream(file))

            // Each branch shows the bitmap at once, before the upload is confirmed, and starts an
            // upload tagged with the same avatar name. A name matching none of the three does
            // nothing.
            if (avatarName!!.equals("Father", ignoreCase = true)) {
                imgFather.setImageBitmap(bitmap)
                strImagePath = file.toString()
                uploadStudProfilePic(userId, sid, strImagePath, avatarName).execute()
            } else if (avatarName.equals("Mother", ignoreCase = true)) {
                imgMother.setImageBitmap(bitmap)
                strImagePath = file.toString()
                uploadStudProfilePic(userId, sid, strImagePath, avatarName).execute()
            } else if (avatarName.equals("Student", ignoreCase = true)) {
                imgStudent.setImageBitmap(bitmap)
                strImagePath = file.toString()
                uploadStudProfilePic(userId, sid, strImagePath, avatarName).execute()
            }
        } catch (exception: Exception) {
            Toast.makeText(activity, "Please select different profile picture.", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Fetches the profile and fills the views from the first element of the reply's records array.
     * doInBackground sends the fragment's userId field together with this task's school_id.
     */
    private inner class getProfileDetails(val user_id: String?, val school_id: String?) :
        AsyncTask<String, Void, String>() {
        var response: String? = null
        lateinit var dialog: ProgressDialog
        lateinit var wbsComunicator: WebServiceComunicator

        override fun onPreExecute() {
            super.onPreExecute()
            dialog = ProgressDialog(activity)
            dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogRefrence = WeakReference(dialog)
            dialog.show()
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            // setContentView runs after show(), so the spinner layout replaces the layout
            // ProgressDialog builds when it is first shown.
            dialog.setContentView(R.layout.dialog_spinner_layout)
            wbsComunicator = WebServiceComunicator(activity)
        }

        override fun doInBackground(vararg params: String?): String? {
            // The reply is kept in response and null is returned, so onPostExecute reads the field
            // rather than its result argument.
            response = wbsComunicator.getProfileDetails(userId, "5", school_id)
            return null
        }

        override fun onPostExecute(result: String?) {

            super.onPostExecute(result)
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            try {
                // Only JSONException is caught. A reply that is not JSON, lacks records or lacks
                // any key read below stops the filling part-way, and views set before that point
                // keep their new values.
                var jsonObject = JSONObject(response)
                var dataArray = jsonObject.getJSONArray("records")

                // An empty records array means no profile for this user; only the first record is
                // ever read.
                if (dataArray.length() > 0) {
                    // An empty avatar string falls back to the bundled student_avatar drawable;
                    // otherwise Glide loads the path through WebService.serverUrl.
                    if (!dataArray.getJSONObject(0).getString("avatar").equals("")) {
                        Glide.with(activity!!)
                            .load(WebService.serverUrl(dataArray.getJSONObject(0).getString("avatar")))
                            .into(imageView);
                    } else {
                        imageView.setImageDrawable(activity!!.resources.getDrawable(R.drawable.student_avatar))
                    }
                    // The parts are joined with single spaces, so an empty middle name gives two
                    // spaces: first, "" and last become "first  last".
                    txtName.text =
                        dataArray.getJSONObject(0).getString("fname") + " " + dataArray.getJSONObject(0).getString(
                            "mname"
                        ) + " " + dataArray.getJSONObject(0).getString("lname")
                    txtClass.text = dataArray.getJSONObject(0).getString("div_name")
                    txtDiv.text = dataArray.getJSONObject(0).getString("div_name")
                    txtBatch.text = dataArray.getJSONObject(0).getString("academics")
                    txtDOB.text = Utility.changeDateFormat(dataArray.getJSONObject(0).getString("dob"))
                    txtAddLine1.text = dataArray.getJSONObject(0).getString("caddressl1")
                    txtAddLine2.text = dataArray.getJSONObject(0).getString("caddressl2")
                    txtCity.text = dataArray.getJSONObject(0).getString("ccity")
                    txtState.text = dataArray.getJSONObject(0).getString("cstate")
                    txtPin.text = dataArray.getJSONObject(0).getString("cpin")
                    txtFatherNumber.text = dataArray.getJSONObject(0).getString("mobile1")
                    txtMotherNumber.text = dataArray.getJSONObject(0).getString("mobile2")
                    txtFatherName.text = dataArray.getJSONObject(0).getString("ffname") + " " + dataArray.getJSONObject(0)
                        .getString("fmname") + " " + dataArray.getJSONObject(0).getString("flname")
                    txtMotherName.text = dataArray.getJSONObject(0).getString("mfname") + " " + dataArray.getJSONObject(0)
                        .getString("mmname") + " " + dataArray.getJSONObject(0).getString("mlname");

                    // A stored father photo hides the upload label and shows the change label; the
                    // mother and student blocks below follow the same pattern.
                    if (!dataArray.getJSONObject(0).getString("app_avatar_father").equals("")) {
                        Glide.with(activity!!)
                            .load(WebService.serverUrl(dataArray.getJSONObject(0).getString("app_avatar_father"))).into(imgFather)
                        txtFatherPic.visibility = View.GONE
                        txtChangeFatherPic.visibility = View.VISIBLE
                    } else {
                        imageView.setImageDrawable(activity!!.resources.getDrawable(R.drawable.student_avatar))
                    }

                    if (!dataArray.getJSONObject(0).getString("app_avatar_mother").equals("")) {
                        Glide.with(activity!!)
                            .load(WebService.serverUrl(dataArray.getJSONObject(0).getString("app_avatar_mother"))).into(imgMother)
                        txtMotherPic.visibility = View.GONE
                        txtChangeMotherPic.visibility = View.VISIBLE
                    } else {
                        imageView.setImageDrawable(activity!!.resources.getDrawable(R.drawable.student_avatar))
                    }

                    if (!dataArray.getJSONObject(0).getString("app_avatar") .equals("")) {
                        Glide.with(activity!!)
                            .load(WebService.serverUrl(dataArray.getJSONObject(0).getString("app_avatar"))).into(imgStudent)
                        txtStudentPic.visibility = View.GONE
                        txtChangeStudentPic.visibility = View.VISIBLE
                    } else {
                        imageView.setImageDrawable(activity!!.resources.getDrawable(R.drawable.student_avatar))
                    }

                    // An email already on file is shown read-only with its checkbox hidden, so it
                    // cannot be submitted again. An empty value leaves the field editable.
                    if (!dataArray.getJSONObject(0).getString("studemail").equals("")) {
                        edtStudentMailId.setText(dataArray.getJSONObject(0).getString("studemail"))
                        edtStudentMailId.isEnabled = false
                        cbStudent.visibility = View.GONE
                    }
                    if (!dataArray.getJSONObject(0).getString("memail").equals("")) {
                        edtMotherMailId.setText(dataArray.getJSONObject(0).getString("memail"))
                        edtMotherMailId.isEnabled = false
                        cbMother.visibility = View.GONE
                    }
                    if (!dataArray.getJSONObject(0).getString("email").equals("")) {
                        edtFatherMailId.setText(dataArray.getJSONObject(0).getString("email"))
                        edtFatherMailId.isEnabled = false
                        cbFather.visibility = View.GONE
                    }


                } else {
                    // The views keep their layout defaults in this case.
                    Toast.makeText(activity, "No data found", Toast.LENGTH_SHORT).show()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Uploads one picked photo for the given avatar name. On a success reply, the matching change
     * label replaces the upload label. Unlike the other two tasks, this class is not private.
     */
    inner class uploadStudProfilePic(
        val strUserId: String?,
        val strSchoolId: String?,
        val strImgPath: String,
        val strAvatarName: String
    ) : AsyncTask<String, Void, String>() {
        lateinit var webServiceComunicator: WebServiceComunicator
        var response: String? = null
        lateinit var dialog: ProgressDialog

        override fun onPreExecute() {
            super.onPreExecute()
            dialog = ProgressDialog(activity)
            dialog.show()
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setContentView(R.layout.dialog_spinner_layout)
            webServiceComunicator = WebServiceComunicator(activity)
        }

        override fun doInBackground(vararg params: String?): String? {
            // As in getProfileDetails, the reply is stored in response for onPostExecute.
            response = webServiceComunicator.uploadStudAvatar(strUserId,strSchoolId, strImgPath, strAvatarName)
            return null
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            try {
                var jsonResp = JSONObject(response)
                // The reply must be JSON whose result value equals success, ignoring case. Any
                // other value shows the retry toast, and strImagePath is cleared in both cases.
                if (jsonResp.getString("result").equals("success", true)) {
                    Toast.makeText(activity, "Image upload successfully...", Toast.LENGTH_LONG).show()
                    strImagePath = ""
                    if (strAvatarName.equals("Father", ignoreCase = true)) {
                        txtChangeFatherPic.visibility = View.VISIBLE
                        txtFatherPic.visibility = View.GONE
                    } else if (strAvatarName.equals("Mother", ignoreCase = true)) {
                        txtChangeMotherPic.visibility = View.VISIBLE
                        txtMotherPic.visibility = View.GONE
                    } else if (strAvatarName.equals("Student", ignoreCase = true)) {
                        txtChangeStudentPic.visibility = View.VISIBLE
                        txtStudentPic.visibility = View.GONE
                    }
                } else {
                    Toast.makeText(activity, "Please try again..", Toast.LENGTH_LONG).show()
                    strImagePath = ""
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends one email address for the student, mother or father; the type string picks which field
     * and checkbox are locked on success.
     */
    private inner class uploadEmailId(
        val userId: String?,
        val mailId: String,
        val type: String,
        val sid: String?
    ) : AsyncTask<String?, Void?, String?>() {
        lateinit var wbsComunicator: WebServiceComunicator
        var response: String? = null
        lateinit var dialog: ProgressDialog
        override fun onPreExecute() {
            super.onPreExecute()
            dialog = ProgressDialog(activity)
            dialog.show()
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setContentView(R.layout.dialog_spinner_layout)
            wbsComunicator = WebServiceComunicator(
                activity
            )
        }

        override fun doInBackground(vararg params: String?): String? {
            // Unlike the other tasks, this reply is compared as plain text rather than parsed as
            // JSON.
            response = wbsComunicator!!.studentMailId(userId, mailId, type, sid)
            return null
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
            try {
                // Only the exact, case-sensitive string success counts. Anything else, including
                // null, shows the failure toast and leaves the field editable.
                if ("success" == response) {
                    if (type.equals("student",true)) {
                        edtStudentMailId.isEnabled = false
                        cbStudent.visibility = View.GONE
                    }  else if (type.equals("mother",true)) {
                        edtMotherMailId.isEnabled = false
                        cbMother.visibility = View.GONE
                    } else {
                        edtFatherMailId.isEnabled = false
                        cbFather.visibility = View.GONE
                    }
                    Toast.makeText(activity, "Email Id updated Successfully", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    Toast.makeText(activity, "There is problem in sending Request", Toast.LENGTH_SHORT)
                        .show()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        @JvmStatic
        fun isLocal(url: String?): Boolean {
            return (url != null && !url.startsWith("http://") && !url.startsWith("https://"))
        }

        @JvmStatic
        fun getFile(
            context: Context?,
            uri: Uri?
        ): File? {
            // Returns null for a null Uri, an unresolvable Uri or a path that is a web address, so
            // callers must handle null.
            if (uri != null) {
                val path = getPath(
                    context, uri
                )
                return if (path != null && isLocal(path)) {
                    File(path)
                } else null
            }
            return null
        }

        // Resolves a document, content or file Uri to a local file path, or null if it can't.
        @JvmStatic
        fun getPath(
            context: Context?,
            uri: Uri
        ): String? {
            // Document Uris are resolved by provider type. An unrecognised provider or a
            // non-primary volume falls through to the final null.
            if (DocumentsContract.isDocumentUri(context, uri)) {
                if (FileUtil.isExternalStorageDocument(uri)) {
                    // Document ids have the form volume:relative path; for example,
                    // primary:DCIM/a.jpg gives the external storage directory plus /DCIM/a.jpg. An
                    // id without a colon makes split[1] throw, which showImage turns into its
                    // toast.
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split: Array<String?> =
                        docId!!.split(":").toTypedArray()
                    val type = split[0]
                    if ("primary".equals(type, ignoreCase = true)) {
                        return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                    }
                } else if (FileUtil.isDownloadsDocument(uri)) {
                    // The downloads id is parsed as a number and appended to the public downloads
                    // content Uri; a non-numeric id throws NumberFormatException.
                    val id = DocumentsContract.getDocumentId(uri)
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        java.lang.Long.valueOf(id)
                    )
                    return FileUtil.getDataColumn(
                        context,
                        contentUri,
                        null,
                        null
                    )
                } else if (FileUtil.isMediaDocument(uri)) {
                    // Media ids look like image:42. The prefix picks the image, video or audio
                    // collection, and the number is matched against _id.
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split: Array<String?> =
                        docId!!.split(":").toTypedArray()
                    val type = split[0]
                    var contentUri: Uri? = null
                    if ("image" == type) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    } else if ("video" == type) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    } else if ("audio" == type) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                    // An unknown prefix leaves contentUri null, and that null is passed to
                    // getDataColumn unchanged.
                    val selection = "_id=?"
                    val selectionArgs = arrayOf(
                        split[1]
                    )
                    return FileUtil.getDataColumn(
                        context,
                        contentUri,
                        selection,
                        selectionArgs
                    )
                }
            } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                // When FileUtil.isGooglePhotosUri is true, the Uri's last path segment is returned
                // as the path; other content Uris are queried for their data column.
                return if (FileUtil.isGooglePhotosUri(uri)) {
                    uri.lastPathSegment
                } else FileUtil.getDataColumn(context, uri, null, null)
            } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                return uri.path
            }
            return null
        }
    }
}
