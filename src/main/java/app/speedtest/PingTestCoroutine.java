/*
 * Runs a one-packet ping through Runtime.exec and reads all of its standard output into a string.
 * It then picks one token by splitting on line breaks, commas and spaces, and writes it into the
 * view model's packetLossText flow. "0%" is written instead when the output has too few lines or
 * fields, or when reading throws IOException. invokeSuspend never suspends, so it holds its thread
 * until the ping process closes its output.
 */
package app.speedtest;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import com.example.wifianalyzerv2.ui.fragments.vm.SpeedTestViewModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Coroutine body that runs one system ping to the host in pingHostName and publishes a single
 * token from its summary to packetLossText.
 */
public final class PingTestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SpeedTestViewModel viewModel;
 
    public PingTestCoroutine(SpeedTestViewModel speedTestViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = speedTestViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PingTestCoroutine(this.viewModel, completion);
    }
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PingTestCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        String packetLossText;
        ResultKt.throwOnFailure(result);
        // String.valueOf below turns a null host into the literal text "null", so ping always
        // receives an argument.
        String host = (String) this.viewModel.pingHostName.getValue();
        try {
            // "-c 1" sends a single echo request, so the process ends by itself. The array form of
            // exec passes the host as one argument without shell parsing.
            Process process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", String.valueOf(host)});
            InputStreamReader inputStreamReader = new InputStreamReader(process.getInputStream());
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            char[] chars = new char[4096];
            StringBuffer stringBuffer = new StringBuffer();
            while (true) {
                // read returns -1 at end of stream, which ends the loop. Output longer than 4096
                // characters is gathered over several passes.
                int read = bufferedReader.read(chars);
                if (read <= 0) {
                    break;
                }
                stringBuffer.append(chars, 0, read);
            }
            // The exit status is never read, so output from a failed ping is parsed in the same
            // way as output from a successful one.
            bufferedReader.close();
            String output = stringBuffer.toString();
            Intrinsics.checkNotNullExpressionValue(output, "toString(...)");
            // Splitting with limit 0 keeps empty pieces, including one after a trailing newline.
            // Five printed lines therefore give at least lines[0] through lines[4].
            String[] lines = StringsKt.split(output, new String[]{"\n"}, false, 0).toArray(new String[0]);
            if (lines.length > 4) {
                // first word of the third comma-separated field on the fifth output line
                String[] fields = StringsKt.split(lines[4], new String[]{", "}, false, 0).toArray(new String[0]);
                // For a fifth line such as "1 packets transmitted, 1 received, 0% packet loss,
                // time 0ms", fields[2] is "0% packet loss" and its first word, "0%", is published.
                if (fields.length > 2) {
                    String field = fields[2];
                    List words;
                    // split always returns at least one element, so get(0) has something to read.
                    // A field without spaces is used whole.
                    if (field != null) {
                        words = StringsKt.split(field, new String[]{" "}, false, 0);
                    } else {
                        words = null;
                    }
                    packetLossText = String.valueOf(words != null ? (String) words.get(0) : null);
                } else {
                    packetLossText = "0%";
                }
            } else {
                packetLossText = "0%";
            }
        } catch (IOException e) {
            // The trace is printed and the flow still receives the "0%" fallback. Exceptions other
            // than IOException are not caught here.
            e.printStackTrace();
            packetLossText = "0%";
        }
        ((MutableStateFlow) this.viewModel.packetLossText.getValue()).setValue(packetLossText);
        return Unit.INSTANCE;
    }
}
