/*
 * Static helpers that join strings with other values and append to a caller's StringBuilder,
 * sometimes logging the result. Two linear scaling formulas are also here. Methods that take a
 * builder mutate it, so its earlier content shows up in the returned string or the log message.
 */
package app.text;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {

  /**
   * Maps x into another range: x = 5, offset 2, scale 3 and start 1 give (5 - 2) * 3 + 1 = 10.
   */
  public static float scaleValue(float x,float offset, float scale, float start) {
    return (x - offset) * scale + start;
 }

 /**
  * Multiplies before dividing to keep integer precision: 3 * 100 / 4 + 10 = 85. A size of 0 throws
  * ArithmeticException, and a large toJump * width can overflow int.
  */
 public static int scaleInt(int toJump, int width, int size, int start) {
   return (toJump * width / size + start);
 }

 public static String concatThree(String a, String b, String c) {
   return a + b + c;
 }

 public static String concatString(String prefix, String suffix) {
   return prefix + suffix;
 }

  /**
   * A null obj appends the text "null", by Java's string concatenation.
   */
  public static String concatObject(String prefix, Object obj) {
    return prefix + obj;
  }

  public static String concatClass(String prefix, Class anyClass) {
    return prefix + anyClass;
  }

  public static String concatFragment(String prefix, Fragment fragment, String suffix) {
    return prefix + fragment + suffix;
  }

  public  static String concatInt(String prefix, int number) {
     return prefix + number;
  }

  /**
   * The returned string holds whatever the builder already contained, followed by the view's
   * toString.
   */
  public static String appendViewState(RecyclerView recyclerView, StringBuilder stringBuilder) {
    stringBuilder.append(recyclerView);
    return stringBuilder.toString();
  }

  /**
   * Throws IndexOutOfBoundsException with the enum name and index when index is outside the list.
   * The element returned is the one at location.
   */
  public static Object getListItem(Enum<?> type, int index, List list, int location) {
     if (index < 0 || index >= list.size()) throw new IndexOutOfBoundsException(type.name() + ": " + index);
     return list.get(location);
  }

  /**
   * Logs at warning level. The builder keeps the appended text afterwards.
   */
  public static void appendAndWarn(StringBuilder stringBuilder, String prefix, String item,
                                   String suffix, String tag) {
    stringBuilder.append(prefix);
    stringBuilder.append(item);
    stringBuilder.append(suffix);
    Log.w(tag, stringBuilder.toString());
  }

  public static void appendFour(StringBuilder stringBuilder, String prefix, String preId, String id,
                                String postId) {
    stringBuilder.append(prefix);
    stringBuilder.append(preId);
    stringBuilder.append(id);
    stringBuilder.append(postId);
  }

  /**
   * Logs at debug level after appending the fragment's toString.
   */
  public static void logFragment(StringBuilder stringBuilder, Fragment fragment, String tag) {
    stringBuilder.append(fragment);
    Log.d(tag, stringBuilder.toString());
  }

  public static StringBuilder concatWithInt(String prefix, int number, String postId) {
    return new StringBuilder().append(prefix).append(number).append(postId);
  }

  public static StringBuilder newBuilder(String s) {
    return new StringBuilder().append(s);
  }

  /**
   * The parser's position description comes before the message, and both are added to any earlier
   * builder content.
   */
  public static String appendPosition(XmlPullParser parser, StringBuilder stringBuilder, String message) {
    stringBuilder.append(parser.getPositionDescription());
    stringBuilder.append(message);
    return stringBuilder.toString();
  }

  public static String appendThree(StringBuilder stringBuilder, String prefix, String message, String suffix) {
    stringBuilder.append(prefix);
    stringBuilder.append(message);
    stringBuilder.append(suffix);
    return stringBuilder.toString();
  }

  public static String appendTwo(StringBuilder stringBuilder, String prefix, String message) {
    stringBuilder.append(prefix);
    stringBuilder.append(message);
    return stringBuilder.toString();
  }
}
