package `in`.pelravex.lending.esign.i

import android.app.Service
import android.content.Intent
import android.location.Geocoder
import android.location.Location
import android.os.IBinder
import android.os.Looper
import android.util.Log

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

import `in`.pelravex.lending.esign.datamanager.PelraVexSignRepository
import `in`.pelravex.lending.esign.h.SignComponentProvider

import java.util.Locale
import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class PelraVexLoanLocationService : Service() {

    init {
        // Injection runs at construction, so repo is set before onStartCommand can lead to any
        // location update.
        SignComponentProvider.getComponent().injectSignDocumentFragment(this)
    }

    @Inject
    lateinit var repo: PelraVexSignRepository

    /**
     * Lazy because the client takes this service as its Context, which cannot be used during
     * construction.
     */
    private val fusedClientLazy = lazy { LocationServices.getFusedLocationProviderClient(this) }
    private val fusedClient: FusedLocationProviderClient? get() = fusedClientLazy.value

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        // Stops delivery to locationCallback before the service is torn down.
        removeUpdates()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Updates start only when the intent carries a LocationRequest under this key. Otherwise
        // the service requests nothing.
        val locationRequest = intent?.getParcelableExtra<LocationRequest>(BUNDLE_LOCATION_REQUEST_EXTRA)

        locationRequest?.let {
            requestUpdates(it)
        }

        // The system does not recreate the service after killing it. Updates resume only on a new
        // start with a request.
        return START_NOT_STICKY
    }

    private fun requestUpdates(locationRequest: LocationRequest) {
        // Results arrive on the main looper.
        fusedClient?.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
    }

    private fun removeUpdates() {
        fusedClient?.removeLocationUpdates(locationCallback)
    }

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            reverseGeocode(locationResult.locations)
        }
    }

    private fun reverseGeocode(locations: List<Location>) {
        for (location in locations) {

            if (DEBUG)
                Log.e(TAG, "Location Latitude: ${location.latitude}")
            if (DEBUG)
                Log.e(TAG, "Location Longitude: ${location.longitude}")
            if (DEBUG)
                Log.e(TAG, "Location Accuracy: ${location.accuracy}")

            val gc = Geocoder(this, Locale.US)
            // At most one address is asked for per location.
            val addresses = gc.getFromLocation(location.latitude, location.longitude, 1)

            // Only the text of the last returned address is kept
            var addressText: String? = null
            addresses.forEachIndexed { index, address ->
                addressText = (address.getAddressLine(index)
                        + "\n" + address.locality
                        + "\n" + address.postalCode
                        + "\n" + address.countryName)
            }

            // Each location in a batch is sent separately, each with its own address text.
            updateLocation(location.latitude, location.longitude, location.altitude, location.accuracy, addressText)
        }
    }


    private fun updateLocation(latitude: Double?, longitude: Double?, altitude: Double?, accuracy: Float?, address: String?) {
        // Every fix launches its own send, which does not wait for earlier ones.
        GlobalScope.launch {
            repo.setUserLoanLocation(
                    latitude.toString(),
                    longitude.toString(),
                    altitude.toString(),
                    accuracy.toString(),
                    address.toString()
            )
        }
    }

    companion object {
        private val TAG = PelraVexLoanLocationService::class.java.simpleName
        private val DEBUG = false
        private const val BUNDLE_LOCATION_REQUEST_EXTRA = "bundle-extra-location-request"
    }

}
