package com.weldevik.validation

class DeepLinkUrlParsing {
    companion object{
        fun deepLinkValidUrlString(parsedUrlArray: Array<String>,receivedUrl : String): String {
            // Fewer than three parts means no usable target, so the result is an empty string.
            return if(parsedUrlArray.size > 2){
                if (parsedUrlArray[1].isNotBlank()){
                    if (parsedUrlArray.size > 3){
                        if (receivedUrl.contains("http") && parsedUrlArray.size > 4){
                            // Index 4 is read only when the URL contains "http" and has a fifth
                            // part; otherwise the fourth part is the target.
                            parsedUrlArray[3] + "://" + parsedUrlArray[4].replace("//","")
                        }else{
                            parsedUrlArray[3]
                        }
                    }else{
                        ""
                    }
                }else{
                    ""
                }
            }else{
                ""
            }
        }
    }
}
