package com.bririvo.diablo2attackspeed

import android.graphics.Bitmap
import android.graphics.Canvas

import androidx.recyclerview.widget.RecyclerView

import com.bririvo.diablo2attackspeed.activities.MainActivity

import java.io.File

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not part of the test run): starts the app through its manifest,
 * prints the texts of the main screen and saves it as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.attackSpeedCalculationsRecycler)
        waitFor { recycler.adapter!!.itemCount > 1 && recycler.childCount > 1 }
        val root = activity.window.decorView
        texts(root).forEach { println(it) }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/main-screen.png")
    }
}
