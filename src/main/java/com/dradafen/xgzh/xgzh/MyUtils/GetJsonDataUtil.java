/*
 * Reads a text file from the app's assets into a single string.
 */
package com.dradafen.xgzh.xgzh.MyUtils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    public String readAssetAsString(Context context, String filePath)
    {
        StringBuilder sb = new StringBuilder();
        try
        {


            AssetManager am = context.getAssets();

            try (BufferedReader oBufReader = new BufferedReader (new InputStreamReader(am.open(filePath))))
            {
                String line = null;
                while ((line = oBufReader.readLine()) != null)
                {
                    // readLine strips line breaks and none are added back, so a file of several
                    // lines comes back joined into one. On an IOException, whatever was read so
                    // far is returned, possibly an empty string.
                    sb.append(line);
                }
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
