/*
 * Maps country codes to flag mipmap resource ids. A static table is filled once when the class
 * loads. The lookup lower-cases the code before reading the table and falls back to R.mipmap.smart
 * for any code not listed.
 */
package app.country;

import android.annotation.SuppressLint;

import com.garvavio.freefast.R;

import java.util.HashMap;
import java.util.Locale;

/**
 * @noinspection Annotator
 */
public class CountryFlags {
    // Flag resource IDs keyed by lower-case country code
    public static final HashMap<String, Integer> flagsByCode = new HashMap<String, Integer>();

    static {

        // Keys must be lower case because flagFor lower-cases its input before looking it up.
        flagsByCode.put("ae", R.mipmap.ae);
        flagsByCode.put("au", R.mipmap.au);
        flagsByCode.put("be", R.mipmap.be);
        flagsByCode.put("br", R.mipmap.br);
        flagsByCode.put("ca", R.mipmap.ca);
        flagsByCode.put("ch", R.mipmap.ch);
        flagsByCode.put("de", R.mipmap.de);
        flagsByCode.put("fr", R.mipmap.fr);
        flagsByCode.put("gb", R.mipmap.gb);
        flagsByCode.put("hk", R.mipmap.hk);
        flagsByCode.put("ie", R.mipmap.ie);
        flagsByCode.put("in", R.mipmap.in);
        flagsByCode.put("it", R.mipmap.it);
        flagsByCode.put("kr", R.mipmap.kr);
        flagsByCode.put("nb", R.mipmap.nb);
        flagsByCode.put("nl", R.mipmap.nl);
        flagsByCode.put("nz", R.mipmap.nz);
        flagsByCode.put("ru", R.mipmap.ru);
        flagsByCode.put("se", R.mipmap.se);
        flagsByCode.put("tr", R.mipmap.tr);
        flagsByCode.put("tw", R.mipmap.tw);
        flagsByCode.put("us", R.mipmap.us);

    }

    @SuppressLint("ResourceType")
    public static Integer flagFor(String countryCode) {
        // Locale.ROOT keeps the conversion independent of the device locale; under a Turkish
        // locale, "IN" would otherwise not become "in". A null code throws NullPointerException
        // here.
        countryCode = countryCode.toLowerCase(Locale.ROOT);
        // For example, "US" becomes "us" and gives R.mipmap.us, while "XX" is not in the table and
        // gives R.mipmap.smart.
        return flagsByCode.containsKey(countryCode) ? flagsByCode.get(countryCode) : R.mipmap.smart;
    }
}
