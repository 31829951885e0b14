/*
 * Feedback subject that Gson fills from three JSON keys; a key that is absent leaves its field at
 * null or 0.
 */
package com.weldevik.models

import com.google.gson.annotations.SerializedName

class SubjectModel {

    @SerializedName("feedbackSubjectCode")
    var feedbackSubjectCode:String?=null
    @SerializedName("feedbackSubjectId")
    var feedbackSubjectId:Long=0
    @SerializedName("name")
    var name:String?=null
}
