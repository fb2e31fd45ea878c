/*
 * Moshi adapter pair that maps a JSON number of epoch milliseconds to a Date and a Date back to
 * that number.
 */
package com.fenvatia.scale.ui.activity.healthsignin.data.jsonadapter;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import java.util.Date;

public class LongToDateJsonAdapter {

    @FromJson
    public Date fromJson(Long time) {
        
        return new Date(time);
    }
    
    @ToJson
    public Long toJson(Date date) {
        
        return date.getTime();
    }
}
