package `in`.pelravex.lending.loan.location

import android.Manifest
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import `in`.pelravex.lending.loan.di.LoanComponentHolder
import `in`.pelravex.lending.loan.g.LoanRepository
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Sends where the user is to the lending server while the loan offer is open: each location fix
 * of the best provider the app may use, with the address the Geocoder finds for it.
 */
class LoanLocationService : Service() {

    lateinit var repo: LoanRepository

    init {
        // Injection runs at construction, so repo is set before any location update arrives.
        LoanComponentHolder.getComponent().injectLocationService(this)
    }

    private val locationManager: LocationManager
        get() = getSystemService(LOCATION_SERVICE) as LocationManager

    private val listener = object : LocationListener {
        override fun onLocationChanged(location: Location) = updateLocation(location)
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val granted = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val provider = if (granted) locationManager.getBestProvider(Criteria(), true) else null
        if (provider != null) {
            locationManager.requestLocationUpdates(provider, UPDATE_INTERVAL, 0f, listener, Looper.getMainLooper())
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        locationManager.removeUpdates(listener)
        super.onDestroy()
    }

    private fun updateLocation(location: Location) {
        val address = runCatching {
            Geocoder(this, Locale.US).getFromLocation(location.latitude, location.longitude, 1)
        }.getOrNull()?.firstOrNull()
        val addressText = address?.let {
            listOfNotNull(it.getAddressLine(0), it.locality, it.postalCode, it.countryName).joinToString("\n")
        }.orEmpty()
        GlobalScope.launch {
            runCatching {
                repo.setUserLoanLocation(
                    location.latitude.toString(),
                    location.longitude.toString(),
                    location.altitude.toString(),
                    location.accuracy.toString(),
                    addressText
                )
            }
        }
    }

    companion object {
        private const val UPDATE_INTERVAL = 60_000L
    }
}
