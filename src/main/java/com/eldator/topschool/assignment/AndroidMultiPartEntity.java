package com.eldator.topschool.assignment;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * The multipart body of an assignment upload (file and form fields).
 */
public class AndroidMultiPartEntity extends MultipartEntity {
}
