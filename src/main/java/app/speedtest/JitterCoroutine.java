package app.speedtest;

import C3.p;

import M3.u_2;

import com.example.wifianalyzerv2.ui.fragments.vm.SpeedTestViewModel;

import java.util.ArrayList;
import java.util.Iterator;

public final class JitterCoroutine extends x3.f implements p {
    public final SpeedTestViewModel viewModel;

    public JitterCoroutine(SpeedTestViewModel speedTestViewModel, v3.d_2 completion) {
        super(completion);
        this.viewModel = speedTestViewModel;
    }

    @Override
    public final v3.d_2 a(Object obj, v3.d_2 completion) {
        JitterCoroutine coroutine = new JitterCoroutine(this.viewModel, completion);
        return coroutine;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        JitterCoroutine coroutine = (JitterCoroutine) a((u_2) obj, (v3.d_2) obj2);
        t3.h_2 unit = t3.h_2.c;
        coroutine.m(unit);
        return unit;
    }

    @Override
    public final Object m(Object obj) {
        // Takes four pings in a row to the host held in speedSamples, since the loop runs for i
        // equal to 1 through 4.
        R0.f.w(obj);
        ArrayList pings = new ArrayList();
        int i = 1;
        while (i < 5) {
            int ping = (int) SpeedTestViewModel.pingHost(this.viewModel, (String) this.viewModel.speedSamples.getValue());
            pings.add(new Integer(ping));
            i++;
        }
        // Jitter is the average absolute difference between consecutive pings
        ArrayList differences = new ArrayList();
        // Four pings give three differences. Example: pings 20, 30, 25 and 40 give differences 10,
        // 5 and 15.
        int size = pings.size();
        int index = 0;
        while (index < size) {
            if (index < pings.size() - 1) {
                differences.add(new Integer(Math.abs(((Number) pings.get(index)).intValue() - ((Number) pings.get(index + 1)).intValue())));
            }
            index++;
        }
        Iterator it = differences.iterator();
        int sum = 0;
        while (it.hasNext()) {
            sum += ((Number) it.next()).intValue();
        }
        // Integer division truncates. From the example above, 30 divided by 3 gives a jitter of
        // 10.
        int jitter = sum / differences.size();
        O3.c_2 serverList = (O3.c_2) this.viewModel.serverList.getValue();
        ((O3.k_2) serverList).f(new Integer(jitter));
        return t3.h_2.c;
    }
}
