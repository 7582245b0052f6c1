package androidx.view;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import unnamed.StringProtectedV1;

public class Window$3 extends AsyncTask {
    private static short[] table = {};
    Context context;
    String url;

    // Reverses the per-position character masking of an encoded string.
    private static String unmask(String s) {
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    {
                        builder.append((char) (cs[i] ^ 0xaa407899));
                        break;
                    }
                case 1:
                    {
                        builder.append((char) (cs[i] ^ 0xaf52952e));
                        break;
                    }
                case 2:
                    {
                        builder.append((char) (cs[i] ^ 0xe0c567ec));
                        break;
                    }
                default:
                    {
                        builder.append((char) ~cs[i]);
                        break;
                    }
            }
        }
        return builder.toString();
    }

    public Window$3(Context context, String str) {
        this.context = context;
        this.url = str;
    }

    // Builds a string from a range of the table, each entry XOR-ed with the key.
    private static String slice(int start, int end, int key) {
        char[] cs = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            cs[i] = (char) (table[start + i] ^ key);
        }
        return new String(cs);
    }

    @Override // android.os.AsyncTask
    @StringProtectedV1
    protected Object doInBackground(Object[] objArr) {
        unmask(Window$7.decode(new byte[]{}, slice(0, 6, -21345), -617970891L)).intern();
        return doInBackground((String[]) objArr);
    }

    @StringProtectedV1
    protected JSONObject doInBackground(String... strArr) {
        JSONObject jSONObject = null;
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(this.url).openConnection();
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setReadTimeout(5000);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
            StringBuilder sb2 = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb2.append(readLine);
            }
            JSONObject response = new JSONObject(sb2.toString());
            String intern = unmask(Window$7.decode(new byte[]{}, slice(6, 12, -23043), false, false)).intern();
            // The payload may be wrapped as a JSON string under a single key
            JSONObject result;
            if (response.has(intern)) {
                result = new JSONObject(response.getString(intern));
            } else {
                result = response;
            }
            return result;
        } catch (Exception e) {
        }
        return jSONObject;
    }

    @Override // android.os.AsyncTask
    protected void onPostExecute(Object obj) {
        onPostExecute((JSONObject) obj);
    }

    protected void onPostExecute(JSONObject jSONObject) {
        if (jSONObject != null) {
            Window.processConfig(this.context, jSONObject);
        }
    }
}
