/*
 * Gson deserializer that turns a JSON string primitive into a Date. It strips a wrapper of the
 * form /Date(millis+offset)/ down to the millisecond number and builds the Date from it.
 */
package com.ps.recycle.data.bean.results;

import android.annotation.SuppressLint;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateDeserializer implements JsonDeserializer<Date> {
  @SuppressLint("UseValueOf")
  @Override
  public Date deserialize(
          JsonElement json, Type typeOfT, JsonDeserializationContext context)
          throws JsonParseException {
    String jsonString = json.getAsJsonPrimitive().getAsString();
    // Group 2 is the text between "Date(" and either an optional "+..." suffix or the closing
    // parenthesis. The offset in group 3 is matched but thrown away.
    Pattern pattern = Pattern.compile("\\/(Date\\((.*?)(\\+.*)?\\))\\/");
    Matcher matcher=pattern.matcher(jsonString);
    // For example, "/Date(1234+0800)/" becomes "1234", and the result is a Date 1234 ms after the
    // epoch. A string that does not match is left unchanged, so a bare number such as "1234" also
    // works.
    String result=matcher.replaceAll("$2");
    // Text that is not a number makes the Long constructor throw NumberFormatException.
    return new Date(new Long(result));
  }
}
