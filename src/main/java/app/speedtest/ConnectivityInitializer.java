package app.speedtest;

import C3.p;

import M3.u_2;

import android.location.Location;
import android.util.Log;

import com.example.wifianalyzerv2.ui.fragments.vm.SpeedTestViewModel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.ServerListLoader;

public final class ConnectivityInitializer extends x3.f implements p {
    public final SpeedTestViewModel viewModel;

    public ConnectivityInitializer(SpeedTestViewModel speedTestViewModel, v3.d_2 completion) {
        super(completion);
        this.viewModel = speedTestViewModel;
    }

    @Override
    public final v3.d_2 a(Object obj, v3.d_2 completion) {
        ConnectivityInitializer coroutine = new ConnectivityInitializer(this.viewModel, completion);
        return coroutine;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        ConnectivityInitializer coroutine = (ConnectivityInitializer) a((u_2) obj, (v3.d_2) obj2);
        t3.h_2 unit = t3.h_2.c;
        coroutine.m(unit);
        return unit;
    }

    @Override
    public final Object m(Object obj) {
        R0.f.w(obj);
        Log.i("speed_test_vm_tags", "initConnectivityData: ");
        SpeedTestViewModel speedTestViewModel = this.viewModel;
        ((O3.k_2) speedTestViewModel.getUploadResult()).f(Boolean.FALSE);
        // Every loader field is set before start(), so the loader thread begins with empty maps
        // and zero coordinates.
        ServerListLoader loader = new ServerListLoader();
        loader.serverUrls = new HashMap();
        loader.serverDetails = new HashMap();
        loader.latitude = 0.0d;
        loader.longitude = 0.0d;
        loader.finished = false;
        speedTestViewModel.speedTestRunner = loader;
        loader.start();
        // The seen set is replaced with a new one on each run, so servers skipped by earlier runs
        // become eligible again.
        speedTestViewModel.seenServers = new HashSet();
        // Wait up to 600 checks of 100 ms for the server list to load
        int attempts = 600;
        do {
            ServerListLoader runner = speedTestViewModel.speedTestRunner;
            if (runner == null || runner.finished) {
                ServerListLoader urlSource = speedTestViewModel.speedTestRunner;
                D3.i.b(urlSource);
                HashMap serverUrls = urlSource.serverUrls;
                ServerListLoader detailSource = speedTestViewModel.speedTestRunner;
                D3.i.b(detailSource);
                HashMap serverDetails = detailSource.serverDetails;
                ServerListLoader latitudeSource = speedTestViewModel.speedTestRunner;
                D3.i.b(latitudeSource);
                double ownLatitude = latitudeSource.latitude;
                ServerListLoader longitudeSource = speedTestViewModel.speedTestRunner;
                D3.i.b(longitudeSource);
                double ownLongitude = longitudeSource.longitude;
                // Pick the nearest server not seen before
                double nearestDistance = 1.9349458E7d;
                int nearestId = 0;
                for (Integer id : (Set<Integer>) serverUrls.keySet()) {
                    HashSet seenServers = speedTestViewModel.seenServers;
                    D3.i.b(seenServers);
                    Object entry = serverDetails.get(id);
                    D3.i.b(entry);
                    // Index 5 of a server's detail list is its seen-set key. Indices 0 and 1 are
                    // latitude and longitude as strings, and Double.parseDouble throws on text
                    // that is not a number.
                    if (!seenServers.contains(((List) entry).get(5))) {
                        Location source = new Location("Source");
                        source.setLatitude(ownLatitude);
                        source.setLongitude(ownLongitude);
                        Object details = serverDetails.get(id);
                        D3.i.b(details);
                        List list = (List) details;
                        Location dest = new Location("Dest");
                        Object latitudeValue = list.get(0);
                        D3.i.d("get(...)", latitudeValue);
                        dest.setLatitude(Double.parseDouble((String) latitudeValue));
                        Object longitudeValue = list.get(1);
                        D3.i.d("get(...)", longitudeValue);
                        dest.setLongitude(Double.parseDouble((String) longitudeValue));
                        double distance = source.distanceTo(dest);
                        // A strict less-than keeps the first of several servers at equal distance,
                        // in key-set iteration order.
                        if (nearestDistance > distance) {
                            nearestId = id.intValue();
                            nearestDistance = distance;
                        }
                    }
                }
                Object url = serverUrls.get(new Integer(nearestId));
                D3.i.b(url);
                speedTestViewModel.serverUrl = L3.j.S((String) url, "http://", "https://");
                if (((List) serverDetails.get(new Integer(nearestId))) != null) {
                    ((O3.k_2) speedTestViewModel.linkSpeed.getValue()).f(Boolean.TRUE);
                    return t3.h_2.c;
                }
                return t3.h_2.c;
            }
            attempts--;
            try {
                // An interrupt marks the upload result as true and logs the error, but the loop
                // keeps counting down.
                Thread.sleep(100L);
            } catch (InterruptedException e2) {
                ((O3.k_2) speedTestViewModel.getUploadResult()).f(Boolean.TRUE);
                Log.i("som_thing_went_wrong_issue", "Error: " + e2.getMessage());
            }
        } while (attempts > 0);
        // On timeout, the same nearest-server choice runs on whatever the loader has collected so
        // far.
        Log.i("som_thing_went_wrong_issue", "time count: " + attempts);
        ((O3.k_2) speedTestViewModel.getUploadResult()).f(Boolean.TRUE);
        ServerListLoader urlSource = speedTestViewModel.speedTestRunner;
        D3.i.b(urlSource);
        HashMap serverUrls = urlSource.serverUrls;
        ServerListLoader detailSource = speedTestViewModel.speedTestRunner;
        D3.i.b(detailSource);
        HashMap serverDetails = detailSource.serverDetails;
        ServerListLoader latitudeSource = speedTestViewModel.speedTestRunner;
        D3.i.b(latitudeSource);
        double ownLatitude = latitudeSource.latitude;
        ServerListLoader longitudeSource = speedTestViewModel.speedTestRunner;
        D3.i.b(longitudeSource);
        double ownLongitude = longitudeSource.longitude;
        double nearestDistance = 1.9349458E7d;
        int nearestId = 0;
        for (Integer id : (Set<Integer>) serverUrls.keySet()) {
            HashSet seenServers = speedTestViewModel.seenServers;
            D3.i.b(seenServers);
            Object entry = serverDetails.get(id);
            D3.i.b(entry);
            if (!seenServers.contains(((List) entry).get(5))) {
                Location source = new Location("Source");
                source.setLatitude(ownLatitude);
                source.setLongitude(ownLongitude);
                Object details = serverDetails.get(id);
                D3.i.b(details);
                List list = (List) details;
                Location dest = new Location("Dest");
                Object latitudeValue = list.get(0);
                D3.i.d("get(...)", latitudeValue);
                dest.setLatitude(Double.parseDouble((String) latitudeValue));
                Object longitudeValue = list.get(1);
                D3.i.d("get(...)", longitudeValue);
                dest.setLongitude(Double.parseDouble((String) longitudeValue));
                double distance = source.distanceTo(dest);
                if (nearestDistance > distance) {
                    nearestId = id.intValue();
                    nearestDistance = distance;
                }
            }
        }
        Object url = serverUrls.get(new Integer(nearestId));
        D3.i.b(url);
        speedTestViewModel.serverUrl = L3.j.S((String) url, "http://", "https://");
        if (((List) serverDetails.get(new Integer(nearestId))) != null) {
            ((O3.k_2) speedTestViewModel.linkSpeed.getValue()).f(Boolean.TRUE);
        }
        return t3.h_2.c;
    }
}
