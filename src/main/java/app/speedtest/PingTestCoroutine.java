package app.speedtest;

import C3.p;

import M3.u_2;

import com.example.wifianalyzerv2.ui.fragments.vm.SpeedTestViewModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Coroutine body that runs one system ping to the host in speedSamples and publishes a single
 * token from its summary to timeoutValue.
 */
public final class PingTestCoroutine extends x3.f implements p {
    public final SpeedTestViewModel $viewModel;
 
    public PingTestCoroutine(SpeedTestViewModel speedTestViewModel, v3.d_2 continuation) {
        super(continuation);
        this.$viewModel = speedTestViewModel;
    }

    @Override
    public final v3.d_2 a(Object obj, v3.d_2 continuation) {
        return new PingTestCoroutine(this.$viewModel, continuation);
    }
    @Override // C3.p
    public final Object g(Object ISpeedTestListener, Object continuation) {
        return ((PingTestCoroutine) a((u_2) ISpeedTestListener, (v3.d_2) continuation)).m(t3.h_2.c);
    }
    @Override
    public final Object m(Object obj) {
        String str;
        R0.f.w(obj);
        String host = (String) this.$viewModel.speedSamples.getValue();
        try {
            // String.valueOf turns a null host into the literal "null" rather than throwing.
            Process process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", String.valueOf(host)});
            InputStreamReader inputStreamReader = new InputStreamReader(process.getInputStream());
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            char[] chars = new char[4096];
            StringBuffer stringBuffer = new StringBuffer();
            while (true) {
                int read = bufferedReader.read(chars);
                // read returns -1 at end of stream. A return of 0 also ends the loop.
                if (read <= 0) {
                    break;
                }
                stringBuffer.append(chars, 0, read);
            }
            bufferedReader.close();
            String output = stringBuffer.toString();
            D3.i.d("toString(...)", output);
            String[] lines = (String[]) L3.j.U(output, new String[]{"\n"}).toArray(new String[0]);
            // This relies on ping's usual layout, in which line five is the summary "N packets
            // transmitted, N received, X% packet loss, ...". Output with fewer lines falls back to
            // "0%".
            if (lines.length > 4) {
                // first word of the third comma-separated field on the fifth output line
                String[] fields = (String[]) L3.j.U(lines[4], new String[]{", "}).toArray(new String[0]);
                if (fields.length > 2) {
                    String field = fields[2];
                    List words;
                    if (field != null) {
                        words = L3.j.U(field, new String[]{" "});
                    } else {
                        words = null;
                    }
                    // In the example layout this yields "X%". Splitting a String never yields
                    // null, so words is always set here.
                    str = String.valueOf(words != null ? (String) words.get(0) : null);
                } else {
                    str = "0%";
                }
            } else {
                str = "0%";
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Any failure to run the process or read its output is reported as "0%".
            str = "0%";
        }
        ((O3.k_2) this.$viewModel.timeoutValue.getValue()).f(str);
        return t3.h_2.c;
    }
}
