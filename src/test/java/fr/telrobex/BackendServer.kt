package fr.telrobex

import java.io.File
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URL
import org.junit.rules.ExternalResource

/**
 * The stand-in back end (stubs/backend/server.py) for tests: started on a free port, awaited until it
 * answers, named in the system property outremer.backend for the test, then stopped.
 * Use: `@get:Rule val backend = BackendServer()` (or a @ClassRule in a companion object).
 */
class BackendServer : ExternalResource() {

    private var process: Process? = null
    private var previous: String? = null

    var url: String = ""
        private set

    public override fun before() {
        val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        val log = File("target/backend-$port.log").apply { parentFile?.mkdirs() }
        process = ProcessBuilder("python3", script().path, "--port", port.toString())
            .redirectErrorStream(true)
            .redirectOutput(ProcessBuilder.Redirect.appendTo(log))
            .start()
        url = "http://127.0.0.1:$port"
        val deadline = System.currentTimeMillis() + 15_000
        while (!answers()) {
            check(process!!.isAlive) { "the back end stopped at start; see ${log.path}" }
            check(System.currentTimeMillis() < deadline) { "the back end did not answer on $url" }
            Thread.sleep(100)
        }
        previous = System.getProperty(PROPERTY)
        System.setProperty(PROPERTY, url)
    }

    public override fun after() {
        previous?.let { System.setProperty(PROPERTY, it) } ?: System.clearProperty(PROPERTY)
        process?.let { p ->
            // python3 may be a launcher that runs the interpreter as its child: stop both.
            p.descendants().forEach { it.destroy() }
            p.destroy()
            p.waitFor()
        }
        process = null
    }

    private fun answers(): Boolean = try {
        (URL("$url/ws/edgescape.json").openConnection() as HttpURLConnection).run {
            connectTimeout = 500
            readTimeout = 500
            responseCode == 200
        }
    } catch (e: java.io.IOException) {
        false
    }

    private fun script(): File {
        var dir: File? = File(System.getProperty("user.dir")).absoluteFile
        while (dir != null) {
            File(dir, "stubs/backend/server.py").let { if (it.isFile) return it }
            dir = dir.parentFile
        }
        error("stubs/backend/server.py not found above ${System.getProperty("user.dir")}")
    }

    companion object {
        const val PROPERTY = "outremer.backend"
    }
}
