// Runs the stand-in backend server (StubServer.kt) alone: prints its base URL and serves until killed.
// Optional argument: a port (default: a free one).
package stubserver

fun main(args: Array<String>) {
    val server = StubServer.start(args.firstOrNull()?.toInt() ?: 0)
    println(server.baseUrl)
    Thread.currentThread().join()
}
