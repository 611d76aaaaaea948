/*
 * Measures jitter for the speed test. It pings the view model's ping host four times in a row and
 * averages the absolute differences between neighbouring results. It then writes that whole-number
 * average into the view model's jitterMs StateFlow. All pings run one after another within a
 * single pass of the body.
 */
package app.speedtest;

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

import java.util.ArrayList;
import java.util.Iterator;

public final class JitterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SpeedTestViewModel viewModel;

    public JitterCoroutine(SpeedTestViewModel speedTestViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = speedTestViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new JitterCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance for the continuation and runs the body at once, returning Unit.
        JitterCoroutine coroutine = (JitterCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Takes four pings in a row to the host held in pingHostName, since the loop runs for i
        // equal to 1 through 4.
        ResultKt.throwOnFailure(result);
        ArrayList pings = new ArrayList();
        int i = 1;
        while (i < 5) {
            // The host name is read anew on each pass. The ping result is cast to int, which
            // truncates any fraction.
            int ping = (int) SpeedTestViewModel.pingHost(this.viewModel, (String) this.viewModel.pingHostName.getValue());
            pings.add(new Integer(ping));
            i++;
        }
        // Jitter is the average absolute difference between consecutive pings
        ArrayList differences = new ArrayList();
        int size = pings.size();
        int index = 0;
        while (index < size) {
            // Only indices with a following ping produce a difference, so four pings give three
            // differences.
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
        // The mean uses integer division. Example: pings 20, 30, 25 and 40 give differences 10, 5
        // and 15, which sum to 30, so jitter is 10. Because there are always four pings, the
        // divisor is 3 and never zero.
        int jitter = sum / differences.size();
        StateFlow jitterMs = (StateFlow) this.viewModel.jitterMs.getValue();
        ((MutableStateFlow) jitterMs).setValue(new Integer(jitter));
        return Unit.INSTANCE;
    }
}
