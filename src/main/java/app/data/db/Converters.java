/*
 * Static converters map amounts, dates and lists of strings to column values and back, while the
 * two instance methods write any list as a JSON array of its items' text and read such an array
 * back as strings.
 */
package app.data.db;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The database's type converters: amounts are stored as their plain decimal text, dates as epoch
 * milliseconds and lists of strings as a JSON array. A null value stays null both ways.
 */
public final class Converters {

   public static String fromBigDecimal(BigDecimal value) {
      // toPlainString never uses exponent notation, so 1.5E+2 is stored as "150", and toBigDecimal
      // parses that back to the same numeric value.
      return value == null ? null : value.toPlainString();
   }

   public static BigDecimal toBigDecimal(String value) {
      return value == null ? null : new BigDecimal(value);
   }

   public static Long dateToTimestamp(Date value) {
      return value == null ? null : value.getTime();
   }

   public static Date fromTimestamp(Long value) {
      return value == null ? null : new Date(value);
   }

   /** The user's auth methods (strings) as a JSON array. */
   public String toAuthMethodsJson(List<?> value) {
      JSONArray array = new JSONArray();
      for (Object item : value) {
         // String.valueOf turns each item into its text, and a null item into "null".
         array.put(String.valueOf(item));
      }
      return array.toString();
   }

   public List<String> toStringList(String value) {
      if (value == null) {
         return null;
      }
      try {
         JSONArray array = new JSONArray(value);
         List<String> list = new ArrayList<>(array.length());
         for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
         }
         return list;
      } catch (JSONException e) {
         // Malformed text is rethrown unchecked, with the text in the message, so a bad column
         // fails the read instead of giving a partial list.
         throw new IllegalStateException("Not a JSON list: " + value, e);
      }
   }
}
