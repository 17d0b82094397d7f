/*
 * Marker interface for local eNACH storage; it declares no operations.
 */
package in.pelravex.lending.enach.g;

public interface LocalDataSource {
}
