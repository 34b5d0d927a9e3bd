/*
 * Bundles the logger, scope and optional parameters handed to a resolver when it builds an
 * instance.
 */
package sdk.pendo.io.beans

import sdk.pendo.io.logger.Logger2
import sdk.pendo.io.builder.ParametersHolder
import sdk.pendo.io.scope.Scope

class InstanceContext(val logger: Logger2, val scope: Scope, val parameters: ParametersHolder? = null)
