/*
 * Holds a metrics event's identifier, schema version and untyped payload map.
 */
package analytics2

class MetricsEvent(val identifier : String,val version : Int,val payload : Map<*,*>)
