/*
 * Implements ServerReflectionClient by opening a streaming call on the given GrpcClient to the
 * ServerReflectionInfo path, pairing it with the request and response adapters.
 */
package grpc.reflection.v1alpha

import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.GrpcStreamingCall

class GrpcServerReflectionClient(
  private val client: GrpcClient,
) : ServerReflectionClient {
  override fun ServerReflectionInfo(): GrpcStreamingCall<ServerReflectionRequest, ServerReflectionResponse> = client.newStreamingCall(
      GrpcMethod(
      path = "/grpc.reflection.v1alpha.ServerReflection/ServerReflectionInfo",
      requestAdapter = ServerReflectionRequest.ADAPTER,
      responseAdapter = ServerReflectionResponse.ADAPTER,
    )
  )
}
