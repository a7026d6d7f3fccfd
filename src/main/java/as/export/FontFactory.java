/*
 * Loads a font from the app's raw resources by name and returns it as a Typeface, through one
 * shared instance. readFont looks the name up, copies the raw bytes once into a hidden .data
 * folder on external storage, and builds the Typeface from that file. Later calls with the same
 * name reuse the copied file. A missing resource, a folder that cannot be made or a failed copy
 * gives null.
 */
package as.export;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class FontFactory
{
    private HashMap<String, Typeface> fontMap;
    private Context context;
    private static FontFactory instance = null;

    private FontFactory(Context context)
    {
        this.fontMap = new HashMap<String, Typeface>();
        this.context = context;
    }

    /**
     * Only the first call's Context is kept; later calls return the same instance and ignore their
     * argument.
     */
    public static FontFactory getInstance(Context context)
    {
        if(instance == null)
            instance = new FontFactory(context);

        return instance;
    }

    public Typeface readFont(String name)
    {
        // getIdentifier returns 0 when no raw resource has this name, which the next check turns
        // into null.
        int resId = this.context.getResources().getIdentifier(name, "raw", this.context.getPackageName());

        if (resId == 0)
            return null;

        String externalPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.data";
        File externalStorage = new File(externalPath);

        if (!externalStorage.exists() && !externalStorage.mkdirs())
            return null;

        // The raw font is copied to a file once, since Typeface is created from a file path
        String finalPath = externalPath + "/f_" + name + ".raw";
        File finalFile = new File(finalPath);

        // A file already present is reused without reading the resource again.
        if (!finalFile.exists())
        {
            try (InputStream resIs = this.context.getResources().openRawResource(resId))
            {
                // The buffer is sized from available(), and the loop writes each chunk until read
                // returns no more bytes.
                byte buf[] = new byte[resIs.available()];
                int len;
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(finalPath));
                while ( (len = resIs.read(buf)) > 0 )
                    bos.write(buf, 0, len);
                bos.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
                return null;
            }
        }

        return Typeface.createFromFile(finalPath);
    }
}
