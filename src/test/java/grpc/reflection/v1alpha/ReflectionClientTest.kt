/*
 * Runs a live reflection server on loopback and sends every request kind over one stream,
 * asserting on each reply in turn. Requests and replies pair strictly because each ask writes,
 * then reads, before the next.
 */
package grpc.reflection.v1alpha

import com.google.protobuf.DescriptorProtos.FileDescriptorProto
import com.squareup.wire.GrpcClient
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import startReflectionServer

class ReflectionClientTest {
  @Test fun jobsOnOneStream() {
    // Port 0 lets the OS pick a free port, read back through server.port.
    val server = startReflectionServer(0)
    try {
      val grpcClient = GrpcClient.Builder()
        .client(OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build())
        .baseUrl("http://127.0.0.1:${server.port}")
        .build()
      val (requests, responses) = grpcClient.create(ServerReflectionClient::class).ServerReflectionInfo().executeBlocking()
      // The !! fails the test if the stream ends before a reply.
      fun ask(request: ServerReflectionRequest): ServerReflectionResponse = requests.write(request).let { responses.read()!! }
      // Parses the first returned descriptor with protobuf-java and returns its file name.
      fun firstFile(request: ServerReflectionRequest): String =
        FileDescriptorProto.parseFrom(ask(request).file_descriptor_response!!.file_descriptor_proto[0].toByteArray()).name
      val services = setOf("google.longrunning.Operations", "grpc.reflection.v1alpha.ServerReflection")
      assertEquals(services, ask(ServerReflectionRequest(list_services = "")).list_services_response!!.service.map { it.name }.toSet())
      assertEquals("google/api/http.proto", firstFile(ServerReflectionRequest(file_by_filename = "google/api/http.proto")))
      assertEquals("google/longrunning/operations.proto",
        firstFile(ServerReflectionRequest(file_containing_symbol = "google.longrunning.Operations")))
      assertEquals("google/api/annotations.proto", firstFile(ServerReflectionRequest(
        file_containing_extension = ExtensionRequest("google.protobuf.MethodOptions", 72295728))))
      // An unknown symbol brings no file descriptor, and the repeated filename lookup below shows
      // the stream keeps answering afterwards.
      assertNull(ask(ServerReflectionRequest(file_containing_symbol = "no.Such")).file_descriptor_response)
      assertEquals("google/api/http.proto", firstFile(ServerReflectionRequest(file_by_filename = "google/api/http.proto")))
      requests.close()
    } finally {
      // In finally, so a failed assertion still stops the server.
      server.shutdownNow()
    }
  }
}
