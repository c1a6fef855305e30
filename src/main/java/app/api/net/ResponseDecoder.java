/*
 * Turns an encoded response string back into text in two steps. First a per-character substitution
 * looks each character up in decodeTable and replaces it with the encodeTable entry at the same
 * index. Then the substituted string is Base64-decoded. Both tables are fixed in the static
 * initializer and shared through static fields, and decode is static, so INSTANCE carries no state
 * of its own.
 */
package app.api.net;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import p.r.f_2;
import p.x.c.k;

public final class ResponseDecoder {
  public static final ResponseDecoder INSTANCE = new ResponseDecoder();

  /**
   * Holds 65 substitution targets; its size marks where decodeTable positions stop having a
   * replacement.
   */
  public static final List<Character> encodeTable;

  /**
   * Holds 82 lookup characters. Positions 0 to 64 pair with encodeTable, and positions 65 and
   * above mean the character passes through unchanged.
   */
  public static final List<Character> decodeTable;

  static {
    Character[] encodeChars = new Character[65];
    encodeChars[0] = 'w';
    encodeChars[1] = '4';
    encodeChars[2] = 'j';
    encodeChars[3] = 'u';
    encodeChars[4] = 'y';
    encodeChars[5] = 'h';
    encodeChars[6] = '6';
    encodeChars[7] = 'U';
    encodeChars[8] = '9';
    encodeChars[9] = 'q';
    encodeChars[10] = 'L';
    encodeChars[11] = 'f';
    encodeChars[12] = '0';
    encodeChars[13] = 'i';
    encodeChars[14] = 'N';
    encodeChars[15] = 'e';
    encodeChars[16] = 'O';
    encodeChars[17] = 'S';
    encodeChars[18] = 'J';
    encodeChars[19] = 't';
    encodeChars[20] = 'd';
    encodeChars[21] = 'G';
    encodeChars[22] = 'n';
    encodeChars[23] = '7';
    encodeChars[24] = 'r';
    encodeChars[25] = 'P';
    encodeChars[26] = 'K';
    encodeChars[27] = 'W';
    encodeChars[28] = 'b';
    encodeChars[29] = 'p';
    encodeChars[30] = 'l';
    encodeChars[31] = 'F';
    encodeChars[32] = 'V';
    encodeChars[33] = 'Z';
    encodeChars[34] = '+';
    encodeChars[35] = '2';
    encodeChars[36] = 'a';
    encodeChars[37] = 'm';
    encodeChars[38] = 'g';
    encodeChars[39] = 'z';
    encodeChars[40] = 'o';
    encodeChars[41] = 'x';
    encodeChars[42] = 'C';
    encodeChars[43] = 'k';
    encodeChars[44] = 'B';
    encodeChars[45] = 'D';
    encodeChars[46] = '8';
    encodeChars[47] = '5';
    encodeChars[48] = 's';
    encodeChars[49] = 'c';
    encodeChars[50] = 'v';
    encodeChars[51] = 'E';
    encodeChars[52] = 'H';
    encodeChars[53] = '3';
    encodeChars[54] = 'I';
    encodeChars[55] = 'R';
    encodeChars[56] = 'M';
    encodeChars[57] = '1';
    encodeChars[58] = 'X';
    encodeChars[59] = 'Y';
    encodeChars[60] = 'T';
    encodeChars[61] = 'A';
    encodeChars[62] = '/';
    encodeChars[63] = '=';
    encodeChars[64] = 'Q';
    encodeTable = f_2.m(encodeChars);

    Character[] decodeChars = new Character[82];
    decodeChars[0] = 'G';
    decodeChars[1] = 'W';
    decodeChars[2] = 'y';
    decodeChars[3] = 'X';
    decodeChars[4] = '5';
    decodeChars[5] = 'S';
    decodeChars[6] = ';';
    decodeChars[7] = 'p';
    decodeChars[8] = '9';
    decodeChars[9] = '4';
    decodeChars[10] = ',';
    decodeChars[11] = 'J';
    decodeChars[12] = 'O';
    decodeChars[13] = 'K';
    decodeChars[14] = 'z';
    decodeChars[15] = '!';
    decodeChars[16] = 'i';
    decodeChars[17] = 'E';
    decodeChars[18] = 'Q';
    decodeChars[19] = '<';
    decodeChars[20] = 'H';
    decodeChars[21] = 'a';
    decodeChars[22] = '~';
    decodeChars[23] = 'C';
    decodeChars[24] = 'd';
    decodeChars[25] = '>';
    decodeChars[26] = 'e';
    decodeChars[27] = 'g';
    decodeChars[28] = 'Z';
    decodeChars[29] = 'm';
    decodeChars[30] = 'b';
    decodeChars[31] = 's';
    decodeChars[32] = '6';
    decodeChars[33] = '@';
    decodeChars[34] = 'k';
    decodeChars[35] = 'r';
    decodeChars[36] = '}';
    decodeChars[37] = 'L';
    decodeChars[38] = '=';
    decodeChars[39] = 'l';
    decodeChars[40] = 'u';
    decodeChars[41] = 'N';
    decodeChars[42] = 'q';
    decodeChars[43] = '{';
    decodeChars[44] = '-';
    decodeChars[45] = 'x';
    decodeChars[46] = '1';
    decodeChars[47] = 'f';
    decodeChars[48] = 'F';
    decodeChars[49] = '8';
    decodeChars[50] = '*';
    decodeChars[51] = 'h';
    decodeChars[52] = 'U';
    decodeChars[53] = 'c';
    decodeChars[54] = 'A';
    decodeChars[55] = '|';
    decodeChars[56] = '/';
    decodeChars[57] = 'V';
    decodeChars[58] = 'j';
    decodeChars[59] = 'M';
    decodeChars[60] = 'R';
    decodeChars[61] = '2';
    decodeChars[62] = 'P';
    decodeChars[63] = '.';
    decodeChars[64] = 'D';
    decodeChars[65] = ':';
    decodeChars[66] = 'w';
    decodeChars[67] = 'o';
    decodeChars[68] = ')';
    decodeChars[69] = 'I';
    decodeChars[70] = 'B';
    decodeChars[71] = 'n';
    decodeChars[72] = '0';
    decodeChars[73] = '3';
    decodeChars[74] = '[';
    decodeChars[75] = '+';
    decodeChars[76] = 't';
    decodeChars[77] = 'v';
    decodeChars[78] = 'T';
    decodeChars[79] = '?';
    decodeChars[80] = 'Y';
    decodeChars[81] = '7';
    decodeTable = f_2.m(decodeChars);
  }

  /**
   * Null or empty input returns the empty string before any table lookup or Base64 step.
   */
  public static String decode(String input) {
    if (input == null || input.length() == 0) {
      return "";
    }
    // Map each character back through the substitution tables, then Base64-decode the result
    ArrayList arrayList = new ArrayList();
    int size = encodeTable.size();
    int length = input.length();
    for (int i = 0; i < length; i++) {
      char charAt = input.charAt(i);
      // indexOf scans the list from the start, so each character costs up to 82 comparisons, and
      // the first matching position is the one used.
      int indexOf = decodeTable.indexOf(Character.valueOf(charAt));
      // For example, 'G' sits at decodeTable index 0 and becomes encodeTable[0], 'w'. ':' sits at
      // index 65, which is not below 65, so it is kept as ':'.
      if (indexOf >= size) {
        arrayList.add(Character.valueOf(charAt));
      } else {
        arrayList.add(encodeTable.get(indexOf));
      }
    }
    // Copies the collected characters into a char array of the same size, so the substituted
    // string has exactly the input's length.
    k.e(arrayList, "$this$toCharArray");
    char[] chars = new char[arrayList.size()];
    Iterator it = arrayList.iterator();
    int index = 0;
    while (it.hasNext()) {
      chars[index] = ((Character) it.next()).charValue();
      index++;
    }
    String base64 = new String(chars);
    k.e(base64, "strBase64");
    // The charset p.c0.b.a is used both to turn the substituted text into bytes and to build the
    // result from the decoded bytes.
    Charset charset = p.c0.b.a;
    byte[] bytes = base64.getBytes(charset);
    // Flag 0 is Base64.DEFAULT. Text that is not valid Base64 makes Android's decoder throw
    // IllegalArgumentException, which decode does not catch.
    byte[] decode = Base64.decode(bytes, 0);
    return new String(decode, charset);
  }
}
