/*
 * Drives one reflection stream in lockstep: each request written is followed by a blocking read,
 * so replies print in request order. Closing requests ends the stream, and shutting down OkHttp's
 * executor lets the JVM exit.
 */
import com.squareup.wire.GrpcClient
import grpc.reflection.v1alpha.ServerReflectionClient
import grpc.reflection.v1alpha.ServerReflectionRequest
import okhttp3.OkHttpClient
import okhttp3.Protocol

/** Lists the services of the server at args[0], then the files that declare the other args. */
fun main(args: Array<String>) {
  // Plaintext HTTP/2 without an upgrade step, as gRPC needs.
  val okHttpClient = OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build()
  val grpcClient = GrpcClient.Builder()
    .client(okHttpClient)
    .baseUrl(args[0])
    .build()
  val (requests, responses) = grpcClient.create(ServerReflectionClient::class).ServerReflectionInfo().executeBlocking()
  requests.write(ServerReflectionRequest(list_services = ""))
  println(responses.read())
  for (symbol in args.drop(1)) {
    requests.write(ServerReflectionRequest(file_containing_symbol = symbol))
    println(responses.read())
  }
  requests.close()
  okHttpClient.dispatcher.executorService.shutdown()
}
