/*
 * Reads a text asset into one String.
 */
package app.ad.platform;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class AssetReader {

    /**
     * Lines are appended without separators, so line breaks are dropped: "a\nb" gives "ab". If the
     * asset is missing or a read fails, the exception is logged and whatever was read so far is
     * returned, which may be "".
     */
    public static String readAsset(Context context, String path) {

        StringBuilder sb = new StringBuilder();
        try {
            AssetManager am = context.getAssets();
            String name;


            BufferedReader br = new BufferedReader(new InputStreamReader(am.open(path)));

            while ((name = br.readLine()) != null) {
                sb.append(name);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return sb.toString();
    }
}
