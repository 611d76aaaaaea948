/*
 * Prepares a speed test by loading the server list and choosing the nearest server. It clears the
 * upload error flag, builds a ServerListLoader with empty maps and zero coordinates, stores it on
 * the view model and starts it. It then polls the loader's finished flag every 100 ms. When the
 * list is ready, or after about 60 seconds, it chooses the nearest server whose details item 5 is
 * not in seenServers. It stores that server's URL with https in place of http and sets startTest
 * to true. On timeout, the upload error flag is set true before the same selection runs on
 * whatever data the loader holds.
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

import android.location.Location;
import android.util.Log;

import com.example.wifianalyzerv2.ui.fragments.vm.SpeedTestViewModel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.ServerListLoader;

public final class ConnectivityInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SpeedTestViewModel viewModel;

    public ConnectivityInitializer(SpeedTestViewModel speedTestViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = speedTestViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ConnectivityInitializer(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Creates a new instance for the given continuation and runs the body at once. The body
        // uses Thread.sleep, so the calling thread is blocked while it polls.
        ConnectivityInitializer coroutine = (ConnectivityInitializer) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Log.i("speed_test_vm_tags", "initConnectivityData: ");
        SpeedTestViewModel speedTestViewModel = this.viewModel;
        ((MutableStateFlow) speedTestViewModel.getUploadResult()).setValue(Boolean.FALSE);
        // The loader is stored on the view model before start(). The polling loop below reads it
        // back through that field on every pass.
        ServerListLoader loader = new ServerListLoader();
        loader.serverUrls = new HashMap();
        loader.serverDetails = new HashMap();
        loader.latitude = 0.0d;
        loader.longitude = 0.0d;
        loader.finished = false;
        speedTestViewModel.serverListLoader = loader;
        loader.start();
        speedTestViewModel.seenServers = new HashSet();
        // Wait up to 600 checks of 100 ms for the server list to load
        int attempts = 600;
        do {
            // Ends the wait once the loader reports finished. The server maps and own coordinates
            // are read from it at that point.
            ServerListLoader runner = speedTestViewModel.serverListLoader;
            if (runner == null || runner.finished) {
                ServerListLoader urlSource = speedTestViewModel.serverListLoader;
                Intrinsics.checkNotNull(urlSource);
                HashMap serverUrls = urlSource.serverUrls;
                ServerListLoader detailSource = speedTestViewModel.serverListLoader;
                Intrinsics.checkNotNull(detailSource);
                HashMap serverDetails = detailSource.serverDetails;
                ServerListLoader latitudeSource = speedTestViewModel.serverListLoader;
                Intrinsics.checkNotNull(latitudeSource);
                double ownLatitude = latitudeSource.latitude;
                ServerListLoader longitudeSource = speedTestViewModel.serverListLoader;
                Intrinsics.checkNotNull(longitudeSource);
                double ownLongitude = longitudeSource.longitude;
                // Pick the nearest server not seen before
                double nearestDistance = 1.9349458E7d;
                int nearestId = 0;
                for (Integer id : (Set<Integer>) serverUrls.keySet()) {
                    HashSet seenServers = speedTestViewModel.seenServers;
                    Intrinsics.checkNotNull(seenServers);
                    // Each details list needs at least six items: latitude and longitude as
                    // numeric strings at 0 and 1, and item 5 for the seen check. Otherwise the
                    // lookup or Double.parseDouble throws.
                    Object entry = serverDetails.get(id);
                    Intrinsics.checkNotNull(entry);
                    if (!seenServers.contains(((List) entry).get(5))) {
                        Location source = new Location("Source");
                        source.setLatitude(ownLatitude);
                        source.setLongitude(ownLongitude);
                        Object details = serverDetails.get(id);
                        Intrinsics.checkNotNull(details);
                        List list = (List) details;
                        Location dest = new Location("Dest");
                        Object latitudeValue = list.get(0);
                        Intrinsics.checkNotNullExpressionValue(latitudeValue, "get(...)");
                        dest.setLatitude(Double.parseDouble((String) latitudeValue));
                        Object longitudeValue = list.get(1);
                        Intrinsics.checkNotNullExpressionValue(longitudeValue, "get(...)");
                        dest.setLongitude(Double.parseDouble((String) longitudeValue));
                        double distance = source.distanceTo(dest);
                        if (nearestDistance > distance) {
                            nearestId = id.intValue();
                            nearestDistance = distance;
                        }
                    }
                }
                // If no server passed the filter, nearestId is still 0. The URL lookup then
                // succeeds only if the map has a key 0.
                Object url = serverUrls.get(new Integer(nearestId));
                // No server to choose, as when the list could not be loaded: the error shows.
                if (url == null) {
                    ((MutableStateFlow) speedTestViewModel.getUploadResult()).setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
                speedTestViewModel.serverUrl = StringsKt.replace((String) url, "http://", "https://", false);
                if (((List) serverDetails.get(new Integer(nearestId))) != null) {
                    ((MutableStateFlow) speedTestViewModel.startTest.getValue()).setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            // Example: 600 attempts at 100 ms each allow roughly 60 seconds before the timeout
            // path below.
            attempts--;
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                ((MutableStateFlow) speedTestViewModel.getUploadResult()).setValue(Boolean.TRUE);
                Log.i("som_thing_went_wrong_issue", "Error: " + e.getMessage());
            }
        } while (attempts > 0);
        Log.i("som_thing_went_wrong_issue", "time count: " + attempts);
        ((MutableStateFlow) speedTestViewModel.getUploadResult()).setValue(Boolean.TRUE);
        ServerListLoader urlSource = speedTestViewModel.serverListLoader;
        Intrinsics.checkNotNull(urlSource);
        HashMap serverUrls = urlSource.serverUrls;
        ServerListLoader detailSource = speedTestViewModel.serverListLoader;
        Intrinsics.checkNotNull(detailSource);
        HashMap serverDetails = detailSource.serverDetails;
        ServerListLoader latitudeSource = speedTestViewModel.serverListLoader;
        Intrinsics.checkNotNull(latitudeSource);
        double ownLatitude = latitudeSource.latitude;
        ServerListLoader longitudeSource = speedTestViewModel.serverListLoader;
        Intrinsics.checkNotNull(longitudeSource);
        double ownLongitude = longitudeSource.longitude;
        double nearestDistance = 1.9349458E7d;
        int nearestId = 0;
        for (Integer id : (Set<Integer>) serverUrls.keySet()) {
            HashSet seenServers = speedTestViewModel.seenServers;
            Intrinsics.checkNotNull(seenServers);
            Object entry = serverDetails.get(id);
            Intrinsics.checkNotNull(entry);
            if (!seenServers.contains(((List) entry).get(5))) {
                Location source = new Location("Source");
                source.setLatitude(ownLatitude);
                source.setLongitude(ownLongitude);
                Object details = serverDetails.get(id);
                Intrinsics.checkNotNull(details);
                List list = (List) details;
                Location dest = new Location("Dest");
                Object latitudeValue = list.get(0);
                Intrinsics.checkNotNullExpressionValue(latitudeValue, "get(...)");
                dest.setLatitude(Double.parseDouble((String) latitudeValue));
                Object longitudeValue = list.get(1);
                Intrinsics.checkNotNullExpressionValue(longitudeValue, "get(...)");
                dest.setLongitude(Double.parseDouble((String) longitudeValue));
                double distance = source.distanceTo(dest);
                if (nearestDistance > distance) {
                    nearestId = id.intValue();
                    nearestDistance = distance;
                }
            }
        }
        Object url = serverUrls.get(new Integer(nearestId));
        // With no server to choose, the error set above stays.
        if (url == null) {
            return Unit.INSTANCE;
        }
        speedTestViewModel.serverUrl = StringsKt.replace((String) url, "http://", "https://", false);
        if (((List) serverDetails.get(new Integer(nearestId))) != null) {
            ((MutableStateFlow) speedTestViewModel.startTest.getValue()).setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
