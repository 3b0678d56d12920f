// Stand-in for the user's gRPC server, not part of the library: grpc-java's reflection service
// beside an empty google.longrunning.Operations, on loopback.
import com.google.longrunning.OperationsGrpc
import io.grpc.Server
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder
import io.grpc.protobuf.services.ProtoReflectionService
import java.net.InetSocketAddress

fun startReflectionServer(port: Int): Server =
  NettyServerBuilder.forAddress(InetSocketAddress("127.0.0.1", port))
    .addService(object : OperationsGrpc.OperationsImplBase() {})
    .addService(ProtoReflectionService.newInstance())
    .build()
    .start()

fun main(args: Array<String>) {
  val server = startReflectionServer(args.firstOrNull()?.toInt() ?: 50051)
  println("http://127.0.0.1:${server.port}")
  server.awaitTermination()
}
