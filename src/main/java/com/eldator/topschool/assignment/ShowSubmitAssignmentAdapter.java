/*
 * Shows each attachment in a JSON array as a thumbnail row, then opens a local copy or offers to
 * download it when the row is tapped. Binding reads each entry's "file_name": document extensions
 * get a fixed attachment icon, and any other name is loaded as an image through Glide after its
 * host is rewritten. A tap passes the same name to downloadAssignment. That method derives a local
 * file name, checks whether the file exists under AssignmentSubmitActivity.destination, and then
 * either launches a viewer through FileProvider or asks for confirmation and downloads in the
 * background through AssignmentSubmitActivity.webServiceComm.
 */
package com.eldator.topschool.assignment;

import com.eldator.services.WebService;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eldator.constants.Constants;
import com.eldator.topschool.R;
import com.eldator.utility.Utility;

import java.io.File;

import org.apache.commons.io.FilenameUtils;
import org.json.JSONArray;
import org.json.JSONException;

public class ShowSubmitAssignmentAdapter  extends RecyclerView.Adapter<ShowSubmitAssignmentAdapter.MyViewHolder> {

    Context context;
    JSONArray jsonArray;
    String userId = "";
    String attachementurl = "";

    public ShowSubmitAssignmentAdapter(Context context, JSONArray jsonArray,String userId)
    {
        this.context=context;
        this.jsonArray= jsonArray;
        this.userId=userId;
    }

    @Override
    public ShowSubmitAssignmentAdapter.MyViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_submit_assign_row, parent, false);
        return new ShowSubmitAssignmentAdapter.MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ShowSubmitAssignmentAdapter.MyViewHolder holder, int position)
    {
        try{
           String fileName = jsonArray.getJSONObject(position).getString("file_name");

            // The checks are substring tests, not suffix tests. ".doc" also matches ".docx",
            // ".ppt" matches ".pptx", and a name such as "scan.pdf.png" still gets the icon
            // instead of an image preview.
            if(fileName.contains(".docx") || fileName.contains(".pdf") || fileName.contains(".xlsx")|| fileName.contains(".doc") || fileName.contains(".ppt") || fileName.contains(".xls"))
            {
                holder.imageAssignment.setImageDrawable(context.getResources().getDrawable(R.drawable.attach));
            }
            else
            {
                String imageUrl ="";
                // The storage host is rewritten before WebService.serverUrl builds the final URL,
                // so old bucket links load from the replacement host.
                imageUrl =fileName.replace("s3.amazonaws.com/example-attachments", "files.schoolfiles.example");
                Glide.with(context).load(WebService.serverUrl(imageUrl)).into(holder.imageAssignment);
            }
        }catch (JSONException e)
        {
            e.printStackTrace();
        }

        // The listener reads the JSON entry again at tap time, using the position captured when
        // this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                try {
                    String imageUrl = "";
                    imageUrl = jsonArray.getJSONObject(position).getString("file_name");
                    downloadAssignment(imageUrl);
                }catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return jsonArray.length();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageAssignment;
        public MyViewHolder(View view)
        {
            super(view);
            imageAssignment= view.findViewById(R.id.imageAssignment);

        }
    }

    public void downloadAssignment(String strDownLoadAssign)
    {
        String strDownLoadAssignName = "";
        // The same host rewrite as in binding, so both old and rewritten links take the base-name
        // branch below.
        strDownLoadAssign = strDownLoadAssign.replace("s3.amazonaws.com/example-attachments", "files.schoolfiles.example");

        if(strDownLoadAssign.contains(Constants.AMAZON_S3_URL)||strDownLoadAssign.contains("files.schoolfiles.example"))
            strDownLoadAssignName = FilenameUtils.getBaseName(strDownLoadAssign) + "." + FilenameUtils.getExtension(strDownLoadAssign);
        else
            strDownLoadAssignName = localFileName(strDownLoadAssign);
        final String saveName = strDownLoadAssignName;
        final String saveUrl = strDownLoadAssign;

        // The existence of this file alone decides between opening it and downloading it. A
        // partial file from an interrupted download would still count as present.
        File assignmentFile = new File(AssignmentSubmitActivity.destination, strDownLoadAssignName);

        if(assignmentFile.exists() == true) {
            try {
                String strdocName = AssignmentSubmitActivity.destination + "/" + strDownLoadAssignName;
                String extension = FilenameUtils.getExtension(strdocName);
                Intent docinte2 = new Intent();
                docinte2.setAction(android.content.Intent.ACTION_VIEW);
                docinte2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                // MimeTypeMap returns null for an unknown extension, and the intent is then sent
                // with no type.
                String type = mime.getMimeTypeFromExtension(extension.toLowerCase());
                File file = new File(AssignmentSubmitActivity.destination + "/" + strDownLoadAssignName);
                // The authority must match a FileProvider declared under the package name plus
                // ".provider", otherwise getUriForFile throws and the catch below runs.
                Uri apkUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", assignmentFile);
                docinte2.setDataAndType(apkUri, type);
                // Set flag so give temporary permission to open the file
                docinte2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(docinte2);

            } catch (Exception e) {
                // Any failure lands here, including the case where no app can view the type, yet
                // the message always mentions the internet connection.
                e.printStackTrace();
                Toast.makeText(context, "Please check internet connection", Toast.LENGTH_LONG).show();
            }
        } else {
            //show alert box conformation dialog
            new AlertDialog.Builder(context)
                    .setTitle("Download Assignment") .setMessage("Do you want to Download the Assignment?")
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            String strStatus = "";
                            strStatus = Utility.getInternetStatus(context);
                            // Only the "WIFI" and "MOBILE" statuses count as online, and any other
                            // value shows the connection warning.
                            if ("WIFI".equals(strStatus) || "MOBILE".equals(strStatus)) {
                                Toast.makeText(context, "Downloading Assignment...", Toast.LENGTH_LONG).show();

                                // The download runs on a plain thread so network I/O stays off the
                                // UI thread. Nothing reports completion back to the list, so a
                                // later tap finds the file and opens it.
                                new Thread(new Runnable() {
                                    public void run() {

                                        AssignmentSubmitActivity.webServiceComm.saveDownloadedAttachments(saveUrl, AssignmentSubmitActivity.destination,saveName);
                                    }
                                }).start();


                            } else {
                                Toast.makeText(context, "Please check internet connection", Toast.LENGTH_LONG).show();
                            }
                        }
                    })

                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // do nothing
                        }
                    })
                    .show();
        }
    }

    /**
     * Keeps a relative name as given but reduces unsafe forms to the last segment. normalize
     * returns null for "../x/a.pdf", so it becomes "a.pdf". "/sdcard/a.pdf" has a prefix length of
     * 1 and also becomes "a.pdf". "sub/a.pdf" is returned unchanged, subfolder included.
     */
    private static String localFileName(String name)
    {
        String normalized = FilenameUtils.normalize(name);
        if (normalized == null || FilenameUtils.getPrefixLength(normalized) != 0)
            return FilenameUtils.getName(name);
        return name;
    }

}
